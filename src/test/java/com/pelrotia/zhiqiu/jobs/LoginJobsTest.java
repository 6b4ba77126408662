/*
 * Drives the login and registration flows under Robolectric, end to end. A test builds each page
 * from the intent the app started, fills in or taps its views, then waits for the next page or for
 * state on AppTestSupport.server. Started intents are popped from the application shadow into the
 * started list, so awaitStart can find one page's intent however many others started before it.
 * Tests clear the list, or drop entries, when the same page will be started again. tap waits
 * before each touch; phonePage runs the SMS step several flows share; pickAndCrop and nextStarted
 * walk the album and crop pages without the list.
 */
package com.pelrotia.zhiqiu.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.login.activity.AvatarSelectActivity;
import com.pelrotia.zhiqiu.business.login.activity.CountrySelectActivity;
import com.pelrotia.zhiqiu.business.login.activity.GenderSelectActivity;
import com.pelrotia.zhiqiu.business.login.activity.GuideAfterRegisterActivity;
import com.pelrotia.zhiqiu.business.login.fragment.GuideSelectImageFragment;
import com.pelrotia.zhiqiu.business.login.activity.InvitationCodeActivity;
import com.pelrotia.zhiqiu.business.login.activity.PerfectInformationActivity;
import com.pelrotia.zhiqiu.business.login.activity.PermissionReqActivity;
import com.pelrotia.zhiqiu.business.login.activity.SelectHighSchoolActivity;
import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginHelpThirdErrorActivity;
import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginHelpVoiceVerifyCodeActivity;
import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginPageActivity;
import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.login.api.UserRegisterApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.business.setting.activity.SettingsActivity;
import com.pelrotia.zhiqiu.business.tools.activity.NotesPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.setting.fragment.SettingAccountFragment;
import com.pelrotia.zhiqiu.business.setting.api.ModifyUserProfileApi;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.wxapi.WXEntryActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;

import app.client.core.share.ShareChannel;
import app.common.misc.SessionUtils;
import app.json.GsonUtils;
import app.login.oauth.OauthLoginManager;
import app.login.share.WechatShareHandler;
import app.media.url.BucketType;
import app.net.config.upload.UploadCallback;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.upload.chunk.BaseUploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Visitor mode, one-click, phone, WeChat and Weibo login, and the registration wizard. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Every activity intent popped while waiting, in start order. JUnit makes a new instance per
     * test, so the list never carries over between tests. find returns the earliest match, so a
     * page started twice needs the list cleared or filtered first.
     */
    private final List<Intent> started = new ArrayList<>();

    /** Waits until the app starts the activity and returns its intent. */
    private Intent awaitStart(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each poll moves all queued
        // starts into started before searching; otherwise the starts of other pages would be lost.
        // If await gives up with an AssertionError, it is rethrown naming the page that did not
        // start and listing every intent that did.
        try {
            AppTestSupport.await(() -> {
                Intent next;
                while ((next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null) {
                    started.add(next);
                }
                return find(type) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(type.getSimpleName() + " not started; started: " + started);
        }
        // The lambda only reports that a match exists, so the match is looked up once more to
        // return it.
        return find(type);
    }

    /**
     * Matches on the component's class name; intents without a component are skipped.
     */
    private Intent find(Class<? extends Activity> type) {
        for (Intent intent : started) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static void logout() {
        // Replacing the cached account with an empty user info signs the app out, so the next
        // steps run as a guest.
        SessionUtils.getConfig().getAccountCache().saveUserInfo(new CommonUserInfoEntity());
    }

    /** A finger on what is drawn there, a second after the previous tap (the app drops closer ones). */
    private static void tap(android.view.View view) throws InterruptedException {
        // Every tap therefore costs at least 1.1 s of wall time; a flow of ten taps spends 11 s
        // sleeping.
        Thread.sleep(1100);
        AppTestSupport.tap(view);
    }

    private static PhoneLoginPageActivity phonePage(Intent intent, String mobile) throws InterruptedException {
        // Callers pass the intent the app started, so extras from an earlier step, such as a
        // third-party login, reach the page.
        PhoneLoginPageActivity page = Robolectric.buildActivity(PhoneLoginPageActivity.class, intent).setup().get();
        page.contentBinding.phoneNumInputEditText.setText(mobile);
        // The code already stored for this number under 86, the country code without its plus; it
        // may be null or left by an earlier request. Waiting for a different value makes sure the
        // code typed below is the one this tap asked for.
        String before = AppTestSupport.server.smsCode("86", mobile);
        // largerSizeTextView2 asks for the code; largerSizeTextView below submits the login.
        tap(page.contentBinding.largerSizeTextView2);
        AppTestSupport.await(() -> AppTestSupport.server.smsCode("86", mobile) != null
                && !AppTestSupport.server.smsCode("86", mobile).equals(before));
        page.contentBinding.largerSizeEditTextView.setText(AppTestSupport.server.smsCode("86", mobile));
        tap(page.contentBinding.largerSizeTextView);
        // Returns right after the submit tap; callers wait for the page the login leads to.
        return page;
    }

    @Test
    public void smsCodeLoginOpensTheMainShell() throws Exception {
        AppTestSupport.agree();
        String uid = AppTestSupport.register("13900000101", "smsuser").getUserInfo().getUid();
        logout();
        phonePage(new Intent(AppTestSupport.app(), PhoneLoginPageActivity.class), "13900000101");
        // A known number with its right code reaches the shell, and the session's uid is the
        // registered account's.
        awaitStart(HomeBottomTabActivity.class);
        assertEquals(uid, SessionUtils.getUid2());
    }

    @Test
    public void unknownNumberContinuesToRegistrationWithItsCode() throws Exception {
        AppTestSupport.agree();
        logout();
        phonePage(new Intent(AppTestSupport.app(), PhoneLoginPageActivity.class), "13900000102");
        // An unknown number is not signed in: its mobile and typed code travel as JSON in the
        // avatar page's key_register_params_data extra.
        RegisterParams params = GsonUtils.fromJson(awaitStart(AvatarSelectActivity.class)
                .getStringExtra("key_register_params_data"), RegisterParams.class);
        assertEquals("13900000102", params.getMobile());
        assertEquals(AppTestSupport.server.smsCode("86", "13900000102"), params.getInputCode());
        assertTrue(SessionUtils.isUidEmpty());
    }

    @Test
    public void wrongSmsCodeIsRefusedOnThePage() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000105", "careful");
        logout();
        PhoneLoginPageActivity page = Robolectric.buildActivity(PhoneLoginPageActivity.class).setup().get();
        page.contentBinding.phoneNumInputEditText.setText("13900000105");
        // The chosen code cannot match the server's: 111111 when the stored code is 000000,
        // otherwise 000000, which covers the null case where no code was sent.
        page.contentBinding.largerSizeEditTextView.setText("000000".equals(AppTestSupport.server.smsCode("86", "13900000105")) ? "111111" : "000000");
        // An earlier test's tip may still be the current one: wait for the refusal's own.
        Object before = ui.snackbar.SnackbarManager.getInstance().currentSnackbar;
        tap(page.contentBinding.largerSizeTextView);
        // != compares references, so any newly shown tip ends the wait, even one with the same
        // text.
        AppTestSupport.await(() -> ui.snackbar.SnackbarManager.getInstance().currentSnackbar != before);
        // The refusal leaves the app signed out.
        assertTrue(SessionUtils.isUidEmpty());
    }

    /** The picker's row that reads the code, once the list shows it. */
    private static android.view.View countryRow(CountrySelectActivity picker, String code) {
        // Only attached children are searched, so a row scrolled out of view is not found; each
        // child is read as a TextView.
        RecyclerView list = picker.binding.recyclerView.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // endsWith matches a label whatever comes before its code, e.g. any text ending in
            // +853 for the code +853.
            if (((android.widget.TextView) list.getChildAt(i)).getText().toString().endsWith(code)) {
                return list.getChildAt(i);
            }
        }
        // null until the list has laid out the row, which is why the caller waits on it.
        return null;
    }

    @Test
    public void pickedCountryCodeIsUsedForTheNumber() throws Exception {
        AppTestSupport.agree();
        logout();
        PhoneLoginPageActivity page = null;
        // Runs the picker flow on two window sizes, building a new page each time; page keeps the
        // last one, w320dp-h470dp, for the Macau number below.
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            // The qualifiers apply to activities built after this call.
            RuntimeEnvironment.setQualifiers(window);
            ActivityController<PhoneLoginPageActivity> screen = Robolectric.buildActivity(PhoneLoginPageActivity.class).setup();
            page = screen.get();
            // The label starts at China's code, whose number rule refuses ten digits before any code is sent.
            assertEquals("+86", page.getAreaCode());
            page.contentBinding.phoneNumInputEditText.setText("5123456789");
            tap(page.contentBinding.largerSizeTextView2);
            // No code is stored under 86 for this number, so the ten digits were refused before
            // any request.
            assertEquals(null, AppTestSupport.server.smsCode("86", "5123456789"));
            // Cleared so awaitStart finds this window's picker start and not the previous
            // iteration's, which find would return first.
            started.clear();
            tap(page.contentBinding.textView);
            Intent ask = awaitStart(CountrySelectActivity.class);
            CountrySelectActivity picker = Robolectric.buildActivity(CountrySelectActivity.class, ask).setup().get();
            AppTestSupport.await(() -> countryRow(picker, "+853") != null);
            // The picker closes on the row: its result reaches the page, which is on top again.
            tap(countryRow(picker, "+853"));
            assertTrue(picker.isFinishing());
            screen.pause();
            // The result is handed over while the page is paused, before it resumes, the order in
            // which Android delivers results; 10001 is passed as the request code.
            page.onActivityResult(10001, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
            screen.resume();
            assertEquals("+853", page.getAreaCode());
        }

        // Eight digits are a valid Macau number; the unknown number goes on to registration.
        page.contentBinding.phoneNumInputEditText.setText("66123456");
        tap(page.contentBinding.largerSizeTextView2);
        // The code for this number is stored under 853, the picked code without its plus.
        AppTestSupport.await(() -> AppTestSupport.server.smsCode("853", "66123456") != null);
        page.contentBinding.largerSizeEditTextView.setText(AppTestSupport.server.smsCode("853", "66123456"));
        tap(page.contentBinding.largerSizeTextView);
        RegisterParams params = GsonUtils.fromJson(awaitStart(AvatarSelectActivity.class)
                .getStringExtra("key_register_params_data"), RegisterParams.class);
        assertEquals("853", params.getCountryCode());
    }

    @Test
    public void titleBarWordSwitchesToPasswordLoginAndBack() throws Exception {
        AppTestSupport.agree();
        String uid = AppTestSupport.register("13900000107", "keyword").getUserInfo().getUid();
        // Sets a password, encoded with PasswordEncoder, while the new account is still signed in.
        AppTestSupport.call(new ModifyUserProfileApi().set("password", app.core.base.common.tools.PasswordEncoder.encode("secret46")));
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Each window starts signed out with an empty list, since the previous iteration ended
            // signed in on the shell.
            logout();
            started.clear();
            PhoneLoginPageActivity page = Robolectric.buildActivity(PhoneLoginPageActivity.class).setup().get();
            android.widget.TextView word = page.contentBinding.titleBar.rightTextView;
            // The right word of the title bar names the other mode: 密码登录 while the code login
            // shows, 验证码登录 after switching to the password.
            assertEquals("密码登录", word.getText().toString());
            tap(word);
            assertEquals("请输入密码", page.contentBinding.largerSizeEditTextView.getHint().toString());
            assertEquals("验证码登录", word.getText().toString());
            page.contentBinding.phoneNumInputEditText.setText("13900000107");
            // The field is tapped before typing, as a user would focus it.
            tap(page.contentBinding.largerSizeEditTextView);
            page.contentBinding.largerSizeEditTextView.setText("wrong46");
            Object before = ui.snackbar.SnackbarManager.getInstance().currentSnackbar;
            tap(page.contentBinding.largerSizeTextView);
            AppTestSupport.await(() -> ui.snackbar.SnackbarManager.getInstance().currentSnackbar != before);
            // A wrong password shows a tip and signs no one in.
            assertTrue(SessionUtils.isUidEmpty());
            // Back to the code login, then to the password again, which now is right.
            tap(word);
            assertEquals("请输入验证码", page.contentBinding.largerSizeEditTextView.getHint().toString());
            assertEquals("密码登录", word.getText().toString());
            // Back in code mode, the send-code button is shown again.
            assertTrue(page.contentBinding.largerSizeTextView2.isShown());
            tap(word);
            page.contentBinding.largerSizeEditTextView.setText("secret46");
            tap(page.contentBinding.largerSizeTextView);
            awaitStart(HomeBottomTabActivity.class);
            assertEquals(uid, SessionUtils.getUid2());
        }
    }

    @Test
    public void voiceCodeIsRequestedFromTheHelpPage() throws Exception {
        AppTestSupport.agree();
        // The help page takes the country code with its plus, and the number, as extras; the voice
        // request stores its code under 86.
        PhoneLoginHelpVoiceVerifyCodeActivity page = Robolectric.buildActivity(PhoneLoginHelpVoiceVerifyCodeActivity.class,
                new Intent().putExtra("key_country_code", "+86").putExtra("key_phone_num", "13900000106")).setup().get();
        tap(page.binding.titleText);
        // Confirms the dialog the title tap opened; the test then waits for the page to finish and
        // for a code on the server.
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        AppTestSupport.await(page::isFinishing);
        assertNotNull(AppTestSupport.server.smsCode("86", "13900000106"));
    }

    @Test
    public void helpSheetOpensTheThirdPartyHelpPageAndItsBackArrowClosesIt() throws Exception {
        AppTestSupport.agree();
        PhoneLoginPageActivity page = Robolectric.buildActivity(PhoneLoginPageActivity.class).setup().get();
        tap(page.contentBinding.textView2);
        // The option is found in the latest dialog, the sheet that textView2 opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cannot_receive_msg_for_third));
        PhoneLoginHelpThirdErrorActivity help = Robolectric.buildActivity(PhoneLoginHelpThirdErrorActivity.class,
                awaitStart(PhoneLoginHelpThirdErrorActivity.class)).setup().get();
        tap(help.binding.titleBar.getLeftView());
        assertTrue(help.isFinishing());
    }

    private static void simWithNumber(String number) {
        ShadowTelephonyManager sim = Shadows.shadowOf((TelephonyManager)
                AppTestSupport.app().getSystemService(Context.TELEPHONY_SERVICE));
        // Gives the telephony shadow a ready SIM, an operator code and the line-1 number that
        // one-click login reads.
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setSimOperator("46000");
        sim.setLine1Number(number);
        // The app starts its one-click SDK with the SIM in place.
        OauthLoginManager.getInstance().initAuth("YOUR_APP_ID", true);
    }

    private static void clickPhoneLoginOnWelcomePage() throws InterruptedException {
        // A build signed with another certificate: the page closes, its panel has been shown.
        Shadows.shadowOf(AppTestSupport.app().getPackageManager())
                .getInternalMutablePackageInfo(AppTestSupport.app().getPackageName()).signatures = new Signature[]{new Signature("00")};
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        // the agreement line's three links lie on its three 《》 names
        android.text.Spanned line = (android.text.Spanned) welcome.binding.agreementText.getText();
        // Each clickable span must cover exactly one 《name》 with no nested brackets: a span over
        // 《Terms》 passes, while one that also takes the next character fails.
        for (Object link : line.getSpans(0, line.length(), android.text.style.ClickableSpan.class)) {
            assertTrue(line.subSequence(line.getSpanStart(link), line.getSpanEnd(link)).toString().matches("《[^《》]+》"));
        }
        // The agreement box is ticked first, then phone login is tapped.
        tap(welcome.binding.agreementCheckBox);
        tap(welcome.binding.phoneLoginText);
    }

    @Test
    public void visitorIsSentToLoginFromAnyTabButStudy() throws Exception {
        AppTestSupport.agree();
        logout();
        HomeBottomTabActivity shell = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(shell.binding.bottomNav.findViewById(R.id.item_notify));
        // The extra tells the welcome page that it was opened from visitor mode.
        assertTrue(awaitStart(WelcomePageActivity.class).getBooleanExtra("key_from_visitor_model", false));
        // Once only, over the shell: no logout of an account that never signed in (its answer would open it again).
        Thread.sleep(1500);
        awaitStart(WelcomePageActivity.class);
        // After 1.5 s any repeated start has been drained into started; exactly one welcome start
        // must be there.
        assertEquals(1, started.stream().filter(i -> WelcomePageActivity.class.getName().equals(i.getComponent().getClassName())).count());
        assertFalse(shell.isFinishing());
    }

    @Test
    public void weChatSignInOfANewAccountAsksForThePhoneWithItsUnionId() throws Exception {
        AppTestSupport.agree();
        logout();
        HomeBottomTabActivity shell = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        // Each test has its own application: the WeChat API is made again against it.
        WechatShareHandler.Holder.instance.wxApi = null;
        ViewUtils.thirdPartyLogin(shell, ShareChannel.WECHAT);
        // The WeChat entry page is built from the intent the app started, so it handles the WeChat
        // answer; a new account then goes on to the phone page.
        Robolectric.buildActivity(WXEntryActivity.class, awaitStart(WXEntryActivity.class)).setup();
        Intent phone = awaitStart(PhoneLoginPageActivity.class);
        // Here the params travel under key_register_params, a different key from the avatar page's
        // key_register_params_data.
        RegisterParams params = GsonUtils.fromJson(phone.getStringExtra("key_register_params"), RegisterParams.class);
        assertNotNull(params.getThirdLoginParams());
        // The assertion message prints the params when the wx: prefix is absent.
        assertTrue(String.valueOf(params.getThirdLoginParams()), params.getThirdLoginParams().toString().contains("wx:"));
    }

    /**
     * A guest taps a tab of the main shell and gets the welcome page, agreement ticked. Signed with another
     * certificate, the page closes itself in onStart, and Android resumes no closing page: the shell stays the
     * current one, while the panel is drawn as before.
     */
    private WelcomePageActivity welcomePanelOverTheShell() throws InterruptedException {
        // A new shell on each call, so the helper can run again after a logout.
        HomeBottomTabActivity shell = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        tap(shell.binding.bottomNav.findViewById(R.id.item_notify));
        // The certificate is swapped after the tab tap but before the welcome page is built, so it
        // is in place when the page starts.
        Shadows.shadowOf(AppTestSupport.app().getPackageManager())
                .getInternalMutablePackageInfo(AppTestSupport.app().getPackageName()).signatures = new Signature[]{new Signature("00")};
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class, awaitStart(WelcomePageActivity.class))
                .create().start().postCreate(null).visible().get();
        tap(welcome.binding.agreementCheckBox);
        return welcome;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void weiboSignInOfANewAccountRegistersThroughThePhoneStepThenSignsInToTheMainShell() throws Exception {
        AppTestSupport.agree();
        logout();
        // The Weibo icon leads to the phone page, whose started intent brings the third-party
        // params into phonePage.
        tap(welcomePanelOverTheShell().binding.weiboLoginIcon);
        phonePage(awaitStart(PhoneLoginPageActivity.class), "13731000001");
        RegisterParams params = GsonUtils.fromJson(awaitStart(AvatarSelectActivity.class)
                .getStringExtra("key_register_params_data"), RegisterParams.class);
        // The Weibo id rides in the params under wbUnionid, with the wb: prefix.
        assertTrue(String.valueOf(params.getThirdLoginParams()), params.getThirdLoginParams().get("wbUnionid").startsWith("wb:"));
        // The wizard's pages have their own tests; its last page sends these params with the chosen nickname.
        params.setNickName("wb31new");
        // call returns Object; the instanceof check comes before the cast, so a failed
        // registration prints its value instead of throwing ClassCastException.
        Object registered = AppTestSupport.call(new UserRegisterApi(params));
        assertTrue(String.valueOf(registered), registered instanceof ResponseData);
        String uid = ((CommonUserInfoEntity) ((ResponseData<?>) registered).getData()).getUserInfo().getUid();
        // The server keeps the number given in the phone step as the account's mobile.
        assertEquals("13731000001", AppTestSupport.server.store.users.get(uid).mobile);

        // Later, the same Weibo account goes straight to the main shell.
        logout();
        started.clear();
        // The same Weibo id now matches an account, so no phone step comes before the shell.
        tap(welcomePanelOverTheShell().binding.weiboLoginIcon);
        awaitStart(HomeBottomTabActivity.class);
        assertEquals(uid, SessionUtils.getUid2());
    }

    /** The account security page of the settings screen, as its row opens it. */
    private static SettingAccountFragment accountSecurity() throws InterruptedException {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppTestSupport.idle();
        // Taps the 账号与安全 row of the preference fragment in settings_container; after idle, the
        // same container holds the account fragment.
        tap(AppTestSupport.preferenceRow((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container), "账号与安全"));
        AppTestSupport.idle();
        SettingAccountFragment page = (SettingAccountFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        // accountInfo stays null until the account data has arrived; the QQ test reads isBindQQ
        // from it.
        AppTestSupport.await(() -> page.accountInfo != null);
        return page;
    }

    @Test
    public void qqBoundInAccountSecuritySignsInLaterAndCanBeUnbound() throws Exception {
        AppTestSupport.agree();
        String uid = AppTestSupport.register("13900000110", "qqer").userInfo.getUid();
        SettingAccountFragment page = accountSecurity();
        // On an unbound account the QQ row binds; the server then keeps a code with the qq:
        // prefix.
        tap(AppTestSupport.preferenceRow(page, "QQ"));
        AppTestSupport.await(() -> page.accountInfo.isBindQQ());
        assertTrue(AppTestSupport.server.store.users.get(uid).qqCode.startsWith("qq:"));

        logout();
        // The login starts from the settings page's activity, now signed out, and signs the bound
        // account in.
        ViewUtils.thirdPartyLogin(page.getActivity(), ShareChannel.QQ);
        awaitStart(HomeBottomTabActivity.class);
        assertEquals(uid, SessionUtils.getUid2());

        // Unbinding asks first, then frees the QQ account.
        tap(AppTestSupport.preferenceRow(page, "QQ"));
        tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        // Unbinding sets the stored code back to null.
        AppTestSupport.await(() -> AppTestSupport.server.store.users.get(uid).qqCode == null);
    }

    /** Hands the finished screen's result to the one that started it, as the system does. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        // started is the intent that opened from, used as the request; the code and data come from
        // from's shadow, so from must already have set its result.
        Shadows.shadowOf(to).receiveResult(started, Shadows.shadowOf(from).getResultCode(), Shadows.shadowOf(from).getResultIntent());
        AppTestSupport.idle();
    }

    @Test
    public void oneClickWithANewSimNumberGoesThroughTheWizardByTouchThenSignsIn() throws Exception {
        AppTestSupport.agree();
        // The inviter comes after thousands of other objects (notes, comments, ...); their code still fits the four boxes.
        for (int i = 0; i < 10000; i++) {
            AppTestSupport.server.store.newId();
        }
        // An avatar uploaded before (the config lists uploaded avatars as presets) and a school near the fix.
        String inviter = AppTestSupport.register("13703200001", "preset32").userInfo.getUid();
        // The school name and location go into the profile field as JSON; the name is looked up
        // again in the school list below.
        AppTestSupport.call(new ModifyUserProfileApi().set("schoolAddrInfo", "{\"name\":\"西城实验中学32\",\"location\":\"116.37,39.91\"}"));
        java.util.concurrent.atomic.AtomicReference<Object> uploaded = new java.util.concurrent.atomic.AtomicReference<>();
        java.io.File picture = new java.io.File(AppTestSupport.app().getCacheDir(), "avatar32.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A 96 by 96 bitmap saved as a JPEG at quality 90 is the uploaded avatar.
            android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        BaseUploader.getInstance().uploadAsync(picture.getPath(), BucketType.AVATAR,
                new UploadCallback<ResponseData<UploadResourceEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<UploadResourceEntity> data) {
                        // Only a finished upload is kept; null keeps the await waiting, and onFail
                        // stores the exception so the assertion below prints it.
                        uploaded.set(data.getData().isFinish() ? data : null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        uploaded.set(e);
                    }
                });
        AppTestSupport.await(() -> uploaded.get() != null);
        assertTrue(String.valueOf(uploaded.get()), uploaded.get() instanceof ResponseData);
        logout();
        // The location and the fine-location grant let the school list search near the stored
        // school.
        AppTestSupport.locationFix(39.90, 116.36);
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // The app config, as the first run's privacy dialog reads it (the signature check keeps the dialog off the page here).
        new app.home.bind.AppStartupController().fetchAppConfig(null);
        // Waits until the fetched config has isRegisterUploadFirstFeed turned on.
        AppTestSupport.await(() -> SessionUtils.getConfig().getAppConfigCache().getAppConfig().isRegisterUploadFirstFeed());
        // The SIM is set before the welcome page is built, so one-click login gets the new number
        // 13703200002.
        simWithNumber("13703200002");
        clickPhoneLoginOnWelcomePage();

        // The avatar page, on both windows (the default one last): a preset picture, then next.
        Intent avatarPage = awaitStart(AvatarSelectActivity.class);
        AvatarSelectActivity avatar = null;
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // The same started intent is built again for each window, so the params, with the
            // SIM's mobile, are checked on both.
            AvatarSelectActivity page = Robolectric.buildActivity(AvatarSelectActivity.class, avatarPage).setup().get();
            assertEquals("13703200002", page.registerParams.getMobile());
            AppTestSupport.await(() -> page.binding.imageAvatar1.getHeight() > 0);
            // The big avatar shows before a picture is chosen, and a preset is a finger's size.
            assertTrue(page.binding.imageAvatar.isShown() && page.binding.imageAvatar.getHeight() > 0);
            // 48 dp in pixels: at density 2.0 a preset must be at least 96 px tall.
            assertTrue(page.binding.imageAvatar1.getHeight() >= 48 * page.getResources().getDisplayMetrics().density);
            tap(page.binding.imageAvatar1);
            avatar = page;
        }
        // The preset's tag is the value the server must store as the avatar; it is read from the
        // last window's page.
        String preset = (String) avatar.binding.imageAvatar1.getTag();
        tap(avatar.binding.buttonNext);
        // Gender: 女.
        GenderSelectActivity gender = Robolectric.buildActivity(GenderSelectActivity.class, awaitStart(GenderSelectActivity.class)).setup().get();
        tap(gender.binding.imageRight);
        // The inviter's code (the one their invite page shows and copies, ProfileJobsTest) typed whole, on both windows.
        String code = AppTestSupport.server.store.users.get(inviter).invitationCode;
        Intent invitationPage = awaitStart(InvitationCodeActivity.class);
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Drops the previous window's start of the info page, so awaitStart below waits for
            // this window's own start.
            started.removeIf(i -> PerfectInformationActivity.class.getName().equals(i.getComponent().getClassName()));
            InvitationCodeActivity invitation = Robolectric.buildActivity(InvitationCodeActivity.class, invitationPage).setup().get();
            // The heading says what the boxes take.
            assertTrue(invitation.binding.titleBar.titleView.isShown());
            assertEquals("填写邀请码", invitation.binding.titleBar.titleView.getText().toString());
            tap(invitation.binding.codeInput);
            for (char digit : code.toCharArray()) {
                // Digits are appended one at a time, as typing feeds the boxes.
                invitation.binding.codeInput.getEditText().append(String.valueOf(digit));
            }
            StringBuilder boxes = new StringBuilder();
            for (android.widget.TextView box : invitation.binding.codeInput.boxes) {
                assertTrue(box.isShown());
                boxes.append(box.getText());
            }
            // The boxes' texts, joined in order, must spell the whole code.
            assertEquals(code, boxes.toString());
            awaitStart(PerfectInformationActivity.class);
            assertEquals(code, invitation.registerParams.getUseInvitationCode());
        }
        // Nickname and school.
        PerfectInformationActivity info = Robolectric.buildActivity(PerfectInformationActivity.class,
                awaitStart(PerfectInformationActivity.class)).setup().get();
        info.binding.inputEdit.setText("wizard32");
        // Tapping the school hint opens the school list.
        tap(info.binding.hintText);
        Intent listIntent = awaitStart(SelectHighSchoolActivity.class);
        SelectHighSchoolActivity list = Robolectric.buildActivity(SelectHighSchoolActivity.class, listIntent).setup().get();
        // Waits for both the models and laid-out rows, since the row lookup needs views.
        AppTestSupport.await(() -> list.presenter.adapter.models.size() > 0 && list.binding.recyclerView.recyclerView.getChildCount() > 0);
        // The user's own school (another test's school may come first, near a fix the app still keeps).
        Object own = list.presenter.adapter.models.stream().filter(m -> m instanceof login.view.items.HighSchoolAddressItem
                && "西城实验中学32".equals(((login.view.items.HighSchoolAddressItem) m).address.getName())).findFirst().get();
        // HomeJobsTest.shown gives the holder that shows the user's school; its item view is
        // tapped.
        tap(HomeJobsTest.shown(list.binding.recyclerView.recyclerView, own, list.presenter.adapter.models).itemView);
        // The list's result goes back to the info page as the system would deliver it; the hint
        // then shows the school name.
        returnResult(list, info, listIntent);
        assertEquals("西城实验中学32", info.binding.hintText.getText().toString());
        tap(info.binding.submitText);
        // Registered: the permission page (the interest step opens it) lists what it will ask for.
        PermissionReqActivity permissions = Robolectric.buildActivity(PermissionReqActivity.class,
                awaitStart(PermissionReqActivity.class)).setup().get();
        // One row for each entry in permissionStates.
        assertEquals(PermissionReqActivity.permissionStates.length, permissions.binding.contentLayout.getChildCount());
        backend.Store.User stored = AppTestSupport.server.store.users.get(SessionUtils.getUid2());
        assertEquals("wizard32", stored.nickName);
        // Tapping imageRight stored gender 2.
        assertEquals("2", stored.gender);
        assertEquals(preset, stored.avatar);
        assertTrue(stored.schoolAddrInfo.toString().contains("西城实验中学32"));
        // Allowed, the wizard ends on the guide: the stand-in's pictures over the album, whose photo starts a note.
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        String photo = PublishJobsTest.albumPhoto("IMG_3201.jpg", 300, 400).getPath();
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // The storage permissions are granted in the shadow before valueText is tapped, so the
        // guide can read the album.
        tap(permissions.binding.valueText);
        GuideAfterRegisterActivity guide = Robolectric.buildActivity(GuideAfterRegisterActivity.class,
                awaitStart(GuideAfterRegisterActivity.class)).setup().get();
        AppTestSupport.await(() -> guide.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        RecyclerView grid = ((GuideSelectImageFragment) guide.getSupportFragmentManager().findFragmentById(R.id.frame)).getRecyclerView();
        // Three items, each laid out as a child, before any is touched.
        AppTestSupport.await(() -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);
        ViewGroup examples = ((ViewGroup) grid.getChildAt(0).findViewById(R.id.linear_layout));
        assertTrue(examples.getChildCount() >= 2);
        // The third item, index 2, opens the note preview with the album photo.
        tap(grid.getChildAt(2));
        awaitStart(NotesPublishPreviewActivity.class);
        // The first media of the valid draft is the album photo's path.
        assertEquals(photo, SessionUtils.getConfig().getDraftCache().findValidDraft().getMediaMap().values().iterator().next().getMediaPath());

        // Registered now: the next one-click login signs that account in.
        String uid = SessionUtils.getUid2();
        logout();
        started.clear();
        // This time the SIM number belongs to an account, so one-click login opens the shell.
        clickPhoneLoginOnWelcomePage();
        awaitStart(HomeBottomTabActivity.class);
        assertEquals(uid, SessionUtils.getUid2());
    }

    // ---- the wizard's own avatar, picked in the album, cropped and uploaded ----

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void newUserCropsAnAlbumPhotoIntoTheAvatarTheWizardUploads() throws Exception {
        AppTestSupport.agree();
        logout();
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        java.io.File photo = PublishJobsTest.albumPhoto("IMG_3001.jpg", 300, 400);
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        phonePage(new Intent(AppTestSupport.app(), PhoneLoginPageActivity.class), "13730000001");
        AvatarSelectActivity page = Robolectric.buildActivity(AvatarSelectActivity.class,
                awaitStart(AvatarSelectActivity.class)).setup().get();
        // The button reads 上传 until a picture is cropped, then 下一步.
        assertEquals("上传", page.binding.buttonNext.getText().toString());
        tap(page.binding.buttonNext);

        // Walks the album picker and crop page; the cropped file's path ends up in the params.
        pickAndCrop(photo);
        String cropped = page.registerParams.getAvatar();
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        // inJustDecodeBounds reads only the size, without decoding pixels.
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(cropped, size);
        // The 300x400 album photo gives a 300x300 square.
        assertEquals("300x300", size.outWidth + "x" + size.outHeight);
        assertEquals("下一步", page.binding.buttonNext.getText().toString());
        tap(page.binding.buttonNext);

        // Gender and the invitation code's skip, the nickname, then registration uploads the picture.
        tap(Robolectric.buildActivity(GenderSelectActivity.class, awaitStart(GenderSelectActivity.class)).setup().get()
                .binding.imageLeft);
        // The right view of the invitation page's title bar skips the code.
        tap(Robolectric.buildActivity(InvitationCodeActivity.class, awaitStart(InvitationCodeActivity.class)).setup().get()
                .binding.titleBar.getRightView());
        PerfectInformationActivity info = Robolectric.buildActivity(PerfectInformationActivity.class,
                awaitStart(PerfectInformationActivity.class)).setup().get();
        info.binding.inputEdit.setText("cropper30");
        tap(info.binding.submitText);
        // Registration runs on submit; a non-empty uid shows it has finished.
        AppTestSupport.await(() -> !SessionUtils.isUidEmpty());
        // The stored avatar is the key of the upload record.
        backend.Store.Upload avatar = AppTestSupport.server.store.uploads.get(
                AppTestSupport.server.store.users.get(SessionUtils.getUid2()).avatar);
        assertEquals("avatar", avatar.type);
        // The app sends a JPEG copy of the cropped square.
        android.graphics.BitmapFactory.Options sent = new android.graphics.BitmapFactory.Options();
        sent.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(avatar.bytes.toByteArray(), 0, avatar.bytes.size(), sent);
        assertEquals("300x300", sent.outWidth + "x" + sent.outHeight);
    }

    /**
     * The album picker the app has opened hands the choice to the system's picker, where the user picks the photo;
     * the crop page over the picker crops it with 确定 and hands the picture back through the picker.
     */
    static void pickAndCrop(java.io.File photo) throws Exception {
        // pickAndCrop is static, so it pops intents with nextStarted instead of the per-test list.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, nextStarted(MatisseActivity.class)).setup().get();
        android.net.Uri uri;
        try (android.database.Cursor row = AppTestSupport.app().getContentResolver().query(
                android.provider.MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data = ?",
                new String[]{photo.getPath()}, null)) {
            row.moveToFirst();
            uri = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Files.getContentUri("external"), row.getLong(0));
        }
        // Answers the request the album picker started with RESULT_OK and the photo's uri.
        Shadows.shadowOf(picker).receiveResult(Shadows.shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(uri));
        Intent cropAsk = nextStarted(CropAvatarActivity.class);
        CropAvatarActivity crop = Robolectric.buildActivity(CropAvatarActivity.class, cropAsk).setup().get();
        // Waits until the crop view holds the decoded bitmap before confirming.
        AppTestSupport.await(() -> crop.cropImageView.getViewBitmap() != null);
        // Confirms the crop, then waits for the page to finish before reading its result.
        tap(crop.binding.textSecond);
        AppTestSupport.await(crop::isFinishing);
        // The crop result goes to the album picker; idle lets it pass the picture on.
        Shadows.shadowOf(picker).receiveResult(cropAsk, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
        AppTestSupport.idle();
    }

    private static Intent nextStarted(Class<? extends Activity> type) {
        // A one-slot array, since the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        AppTestSupport.await(() -> {
            // Intents for other pages popped here are dropped, unlike in awaitStart.
            Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
