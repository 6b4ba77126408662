/*
 * Drives the settings screens end to end under Robolectric, checking each outcome both on screen
 * and on the test server. settingsPage() builds a new SettingsActivity, keeps its controller in
 * settingsScreen, and may tap a row to swap in a sub-page; row() finds a preference's drawn view
 * by its title. awaitStart() drains every started intent into the started list and searches the
 * whole list, so earlier starts stay findable until the list is cleared. verify() walks SMS
 * verification pages using codes read from the test server, while settings() and account() read
 * the server's state directly through their APIs.
 */
package com.pelrotia.zhiqiu.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;
import com.pelrotia.zhiqiu.business.login.api.PasswordLoginApi;
import com.pelrotia.zhiqiu.business.setting.activity.SettingAboutActivity;
import com.pelrotia.zhiqiu.business.setting.activity.SettingPasswordActivity;
import com.pelrotia.zhiqiu.business.setting.activity.SettingsActivity;
import com.pelrotia.zhiqiu.business.setting.activity.modifyphone.BaseMobileVerifyActivity;
import com.pelrotia.zhiqiu.business.setting.activity.modifyphone.SettingAccountLogoutActivity;
import com.pelrotia.zhiqiu.business.setting.activity.modifyphone.SettingModifyMobileSetNewActivity;
import com.pelrotia.zhiqiu.business.setting.activity.modifyphone.SettingModifyMobileVerifyNowActivity;
import com.pelrotia.zhiqiu.business.setting.api.GetAccountBindingInfoApi;
import com.pelrotia.zhiqiu.business.setting.api.GetNotifySettingApi;
import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;
import com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity;
import com.pelrotia.zhiqiu.business.setting.fragment.SettingAccountFragment;
import com.pelrotia.zhiqiu.common.simplepage.activity.BlackListActivity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;
import com.pelrotia.zhiqiu.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.client.core.share.ShareChannel;
import app.common.misc.SessionUtils;
import app.core.AppConfig;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import app.core.base.common.tools.PasswordEncoder;
import app.login.share.WechatShareHandler;
import app.net.config.exception.ApiResponseException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Settings home and logout, account and security, phone change, deletion, switches, storage. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * JUnit makes a new instance for each test, so the list starts empty per test. Within a test
     * it grows with every drained intent.
     */
    private final List<Intent> started = new ArrayList<>();

    /**
     * Each poll drains all pending intents before searching, so the starts do not have to be
     * awaited in order. Because find returns the first match, an earlier start of the same class
     * is returned again unless started is cleared first.
     */
    private Intent awaitStart(Class<? extends Activity> type) {
        try {
            AppTestSupport.await(() -> {
                Intent next;
                while ((next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null) {
                    started.add(next);
                }
                return find(type) != null;
            });
        } catch (AssertionError e) {
            // If the wait fails with an AssertionError, it is replaced by one naming every start
            // seen so far; the original trace is dropped.
            throw new AssertionError(type.getSimpleName() + " not started; started: " + started);
        }
        return find(type);
    }

    private Intent find(Class<? extends Activity> type) {
        for (Intent intent : started) {
            // Intents without a component are skipped rather than dereferenced.
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Opens the settings screen and, when a row is named, the page that row leads to. */
    private static ActivityController<SettingsActivity> settingsScreen;

    /**
     * Every call builds a new SettingsActivity and replaces settingsScreen, so pause/resume later
     * act on the latest screen. Tapping a row swaps the container's fragment, so the page is read
     * again afterwards.
     */
    private static PreferenceFragmentCompat settingsPage(String row) {
        settingsScreen = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = settingsScreen.get();
        AppTestSupport.idle();
        PreferenceFragmentCompat page = current(settings);
        if (row != null) {
            AppTestSupport.tap(row(page, row));
            AppTestSupport.idle();
            page = current(settings);
        }
        return page;
    }

    /** The row a preference is drawn in on its page's list, its title found on screen. */
    static View row(PreferenceFragmentCompat page, String key) {
        // findPreference returns null for an unknown key, so a wrong key fails with a
        // NullPointerException here.
        return AppTestSupport.preferenceRow(page, page.findPreference(key).getTitle().toString());
    }

    private static PreferenceFragmentCompat current(SettingsActivity settings) {
        // The cast assumes the container holds a preference page; any other fragment there throws
        // a ClassCastException.
        Fragment f = settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        return (PreferenceFragmentCompat) f;
    }

    private static PrivacyConfigEntity settings() {
        // call() can return an exception object instead of a ResponseData, as the password test
        // shows. In that case this cast throws, failing the test.
        return (PrivacyConfigEntity) ((ResponseData<?>) AppTestSupport.call(new GetNotifySettingApi())).getData();
    }

    private static AccountInfoEntity account() {
        return (AccountInfoEntity) ((ResponseData<?>) AppTestSupport.call(new GetAccountBindingInfoApi())).getData();
    }

    /** Reads a verify page's words and hints, fills number and SMS code by touch and submits it. */
    private static void verify(BaseMobileVerifyActivity<?> page, String mobile) {
        // The page's labels and hints are checked before use, and submit must start disabled.
        assertEquals("获取验证码", page.binding.extraValueText.getText().toString());
        assertEquals("请输入手机号", page.binding.phoneEdit.getHint().toString());
        assertEquals("请输入验证码", page.binding.nameEdit.getHint().toString());
        assertFalse(page.binding.valueText.isEnabled());
        AppTestSupport.tap(page.binding.phoneEdit);
        page.binding.phoneEdit.setText(mobile);
        // The code sent before the request is kept (it may be null) so the wait below accepts only
        // a newly issued code.
        String before = AppTestSupport.server.smsCode("86", mobile);
        AppTestSupport.tap(page.binding.extraValueText);
        AppTestSupport.await(() -> AppTestSupport.server.smsCode("86", mobile) != null
                && !AppTestSupport.server.smsCode("86", mobile).equals(before));
        // After a request, the request button shows a countdown label.
        assertTrue(page.binding.extraValueText.getText().toString().startsWith("重新获取("));
        AppTestSupport.tap(page.binding.nameEdit);
        page.binding.nameEdit.setText(AppTestSupport.server.smsCode("86", mobile));
        // Submit is enabled only once both number and code are filled.
        assertTrue(page.binding.valueText.isEnabled());
        AppTestSupport.tap(page.binding.valueText);
    }

    /** The verify page the account security row opens, reached by touch from the settings screen. */
    private <T extends BaseMobileVerifyActivity<?>> T verifyPage(String key, Class<T> type) {
        // The list is cleared so find cannot return a verify intent left over from an earlier pass
        // of the same test.
        started.clear();
        SettingAccountFragment account = (SettingAccountFragment) settingsPage("account_security");
        AppTestSupport.await(() -> account.accountInfo != null);
        AppTestSupport.tap(row(account, key));
        // The page is built from the very intent the tap started, so it receives that intent's
        // extras.
        return Robolectric.buildActivity(type, awaitStart(type)).setup().get();
    }

    @Test
    public void logoutFromSettingsEndsTheSessionAndOpensLogin() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000201", "leaver");
        AppTestSupport.tap(row(settingsPage(null), "logout"));
        awaitStart(WelcomePageActivity.class);
        assertTrue(SessionUtils.isUidEmpty());
    }

    @Test
    public void aboutRowOpensTheAgreementPages() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000290", "reader");
        AppTestSupport.tap(row(settingsPage(null), "about_paper_ball"));
        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class,
                awaitStart(SettingAboutActivity.class)).setup().get();
        AppTestSupport.idle();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) about.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        AppTestSupport.tap(row(page, "privacy_agreement"));
        // The privacy row's web page is opened with AppConfig.privacyUrl as its URL extra.
        assertEquals(AppConfig.privacyUrl, awaitStart(CommonWebViewActivity.class).getStringExtra(CommonWebViewActivity.KEY_URL));
    }

    @Test
    public void weChatBoundInAccountSecuritySignsInLaterAndCanBeUnbound() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000202", "binder");
        SettingAccountFragment page = (SettingAccountFragment) settingsPage("account_security");
        AppTestSupport.await(() -> page.accountInfo != null);
        WechatShareHandler.Holder.instance.wxApi = null;
        AppTestSupport.tap(row(page, "wx_account"));
        // Building the entry activity from the started intent lets the bind complete; the page's
        // accountInfo then reports WeChat bound, and the server confirms it.
        Robolectric.buildActivity(WXEntryActivity.class, awaitStart(WXEntryActivity.class)).setup();
        AppTestSupport.await(() -> page.accountInfo.isBindWx());
        assertTrue(account().isBindWx());

        // Signed out, the same WeChat account signs in to this user (WeChat's screen has closed,
        // the settings are on top again).
        settingsScreen.pause().resume();
        // The uid is kept before an empty user entity is saved into the account cache, the step
        // that signs the user out locally.
        String uid = SessionUtils.getUid2();
        SessionUtils.getConfig().getAccountCache().saveUserInfo(new CommonUserInfoEntity());
        ViewUtils.thirdPartyLogin(page.getActivity(), ShareChannel.WECHAT);
        // The first WXEntryActivity intent is still in started, so the list is cleared before
        // waiting for the second.
        started.clear();
        Robolectric.buildActivity(WXEntryActivity.class, awaitStart(WXEntryActivity.class)).setup();
        awaitStart(HomeBottomTabActivity.class);
        assertEquals(uid, SessionUtils.getUid2());

        // Unbinding asks first, then frees the WeChat account.
        AppTestSupport.tap(row(page, "wx_account"));
        // Unbinding opens a confirmation dialog; its positive button goes ahead.
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        AppTestSupport.await(() -> !account().isBindWx());
    }

    @Test
    public void passwordSetInSettingsLogsInAndChangingItNeedsTheOldOne() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000203", "keyholder");
        SettingAccountFragment account = (SettingAccountFragment) settingsPage("account_security");
        AppTestSupport.await(() -> account.accountInfo != null);
        AppTestSupport.tap(row(account, "password"));
        SettingPasswordActivity page = Robolectric.buildActivity(SettingPasswordActivity.class,
                awaitStart(SettingPasswordActivity.class)).setup().get();
        // titleEdit and remarkEdit take the new password twice; the title bar's right view submits
        // the form.
        page.binding.titleEdit.setText("secret1");
        page.binding.remarkEdit.setText("secret1");
        AppTestSupport.tap(page.binding.titleBar.getRightView());
        // The page finishing is taken as the save having succeeded.
        AppTestSupport.await(page::isFinishing);
        PasswordLoginApi login = new PasswordLoginApi();
        // The password is encoded with PasswordEncoder before the call. A successful login returns
        // a ResponseData, and a rejected one an ApiResponseException.
        login.setPassword(PasswordEncoder.encode("secret1")).setCountryCode("86").setMobile("13900000203");
        assertTrue(AppTestSupport.call(login) instanceof ResponseData);

        // back on the account page (it reloads on resume) the row opens the change form with the old password
        settingsScreen.pause().resume();
        AppTestSupport.await(() -> account.accountInfo.isBindPassword());
        started.clear();
        AppTestSupport.tap(row(account, "password"));
        SettingPasswordActivity change = Robolectric.buildActivity(SettingPasswordActivity.class,
                awaitStart(SettingPasswordActivity.class)).setup().get();
        // The old-password field is expected once a password exists. A wrong old password must
        // leave the password unchanged, so logging in with secret2 fails.
        assertTrue(change.binding.contentEdit.isShown());
        change.binding.contentEdit.setText("wrong11");
        change.binding.titleEdit.setText("secret2");
        change.binding.remarkEdit.setText("secret2");
        AppTestSupport.tap(change.binding.titleBar.getRightView());
        AppTestSupport.idle();
        login.setPassword(PasswordEncoder.encode("secret2"));
        assertTrue(AppTestSupport.call(login) instanceof ApiResponseException);
    }

    @Test
    public void boundPhoneChangesAfterTheOldNumberIsVerified() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000204", "mover");
        // on each window the number moves on to the other one and back
        String[][] moves = {{"13900000204", "13900000205"}, {"13900000205", "13900000204"}};
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.setQualifiers(i == 0 ? "w320dp-h470dp" : "w360dp-h640dp");
            verify(verifyPage("phone", SettingModifyMobileVerifyNowActivity.class), moves[i][0]);
            SettingModifyMobileSetNewActivity next = Robolectric.buildActivity(SettingModifyMobileSetNewActivity.class,
                    awaitStart(SettingModifyMobileSetNewActivity.class)).setup().get();
            verify(next, moves[i][1]);
            awaitStart(HomeBottomTabActivity.class);
            // After both verifications the app returns home, and the server's binding info shows
            // the new number.
            assertEquals(moves[i][1], account().getMobile());
        }
    }

    @Test
    public void deletedAccountIsGoneAndItsNumberIsNewAgain() throws Exception {
        AppTestSupport.agree();
        // The second pass registers the same number again, which only works if the first deletion
        // freed it; the register after the loop checks that once more.
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            AppTestSupport.register("13900000206", "quitter");
            verify(verifyPage("logout", SettingAccountLogoutActivity.class), "13900000206");
            awaitStart(WelcomePageActivity.class);
            assertTrue(SessionUtils.isUidEmpty());
        }
        AppTestSupport.register("13900000206", "quitter");
    }

    @Test
    public void privacySwitchIsSavedAndBlockListOpens() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000207", "private");
        PreferenceFragmentCompat page = settingsPage("privacy");
        // The test waits for the server value to differ from its starting value, not for a fixed
        // value, so it passes whichever way the switch started.
        int before = settings().getPrivacyHiddenMark();
        AppTestSupport.tap(row(page, "privacyHiddenMark"));
        AppTestSupport.await(() -> settings().getPrivacyHiddenMark() != before);
        AppTestSupport.tap(row(page, "black_list"));
        awaitStart(BlackListActivity.class);
    }

    @Test
    public void watermarkRowFollowsTheDownloadSwitchAndCacheIsCleared() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000208", "keeper");
        PreferenceFragmentCompat watermark = settingsPage("watermark");
        SwitchPreferenceCompat allow = watermark.findPreference("allowOtherDownloadPicture");
        boolean was = allow.isChecked();
        AppTestSupport.tap(row(watermark, "allowOtherDownloadPicture"));
        // The watermark row is shown only while other users may download, so after the toggle its
        // visibility equals !was. The server stores the allowance as 1.
        assertEquals(!was, watermark.findPreference("downloadPictureAddWatermark").isVisible());
        AppTestSupport.await(() -> (settings().getAllowOtherDownloadPicture() == 1) != was);

        File cached = new File(AppTestSupport.app().getCacheDir(), "old.jpg");
        // createNewFile returns false if the file already exists, so either result leaves the file
        // in place.
        assertTrue(cached.createNewFile() || cached.exists());
        PreferenceFragmentCompat storage = settingsPage("storage");
        AppTestSupport.tap(row(storage, "cache_position"));
        // Clearing the cache needs confirmation in a dialog.
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        assertFalse(cached.exists());
    }

    @Test
    public void deviceIdIsKeptAndTheKeyExchangeAnswers() throws Exception {
        AppTestSupport.agree();
        String[] ids = new String[2];
        SessionUtils.initDeviceId(id -> ids[0] = id);
        AppTestSupport.await(() -> ids[0] != null);
        // The second result is asserted without waiting, so this call must deliver the stored id
        // before it returns.
        SessionUtils.initDeviceId(id -> ids[1] = id);
        assertFalse(ids[0].isEmpty());
        assertEquals(ids[0], ids[1]);
        boolean[] done = new boolean[1];
        SessionUtils.fetchPublicKey(v -> done[0] = true, true);
        AppTestSupport.await(() -> done[0]);
        assertNotEquals("", SessionUtils.getUuid());
    }

    @Test
    public void clearingTheCacheKeepsTheUploadFolderAndRemovesEverythingElse() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000209", "sweeper");
        File cache = AppTestSupport.app().getCacheDir();
        File sending = new File(app.util.FileUtils.getUploadDir(), "sending.jpg");
        assertTrue(sending.createNewFile() || sending.exists());
        for (int n = 0; n < 8; n++) {
            // Each file must be new, since createNewFile returning false fails the test.
            assertTrue(new File(cache, "old" + n + ".jpg").createNewFile());
        }
        PreferenceFragmentCompat storage = settingsPage("storage");
        AppTestSupport.tap(row(storage, "cache_position"));
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        assertTrue(sending.exists());
        // After clearing, the only entry left in the cache directory is one named upload, which
        // the upload file shown as kept lies under.
        assertEquals("[upload]", java.util.Arrays.toString(cache.list()));
    }
}
