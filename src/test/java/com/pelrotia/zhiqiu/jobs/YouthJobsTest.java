/*
 * Drives youth mode under Robolectric: turning it on from settings with a password, its feed, and
 * turning it off with the same password. Each test sets the local hour through AppTestSupport. At
 * 23 the youth feed starts the password page at once, and that page can't be left with back. The
 * default time zone captured when the test instance is built is restored after each test.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;

import androidx.preference.PreferenceFragmentCompat;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.TeenagersModelMainActivity;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.setting.activity.SettingsActivity;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.business.youth_mode.activity.SwitchTeenagerModeActivity;
import com.pelrotia.zhiqiu.business.youth_mode.activity.TeenagerModeOutActivity;
import com.pelrotia.zhiqiu.business.youth_mode.activity.TeenagerModePasswordSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import app.common.misc.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Youth mode on with a password, its restricted feed, off with the password. */
@RunWith(RobolectricTestRunner.class)
public class YouthJobsTest {

    /**
     * Captured when the test instance is created, before its test body sets the local hour.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static Intent nextStarted() {
        // Unlike the wallet helper, this takes only the next queued start, so each call expects
        // one start per tap.
        return Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void youthModeTurnsOnWithAPasswordAndOffWithIt() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900008001", "youthuser");
        // Midday, so the youth feed opens normally rather than closing as it does at 23 in the
        // other test.
        AppTestSupport.localHour(12);
        // A published post with one image, giving the youth feed something to list.
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = "youth notes";
        publish.desc = "maths";
        publish.images = "[{\"guid\":\"youth1\",\"ext\":\"jpg\"}]";
        AppTestSupport.call(publish);
        // the settings row (its unset summary) opens the switch page, whose button leads to the password
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        // Waits until the row's summary shows youth mode as unset before tapping it.
        AppTestSupport.await(() -> "未开启".contentEquals(page.findPreference("youth_mode").getSummary()));
        AppTestSupport.tap(SettingsJobsTest.row(page, "youth_mode"));
        Intent next = nextStarted();
        SwitchTeenagerModeActivity sw = Robolectric.buildActivity(SwitchTeenagerModeActivity.class, next).setup().get();
        // The title text view serves as the switch page's button into the password page.
        AppTestSupport.tap(sw.binding.titleText);
        next = nextStarted();
        assertEquals(TeenagerModePasswordSettingActivity.class.getName(), next.getComponent().getClassName());
        TeenagerModePasswordSettingActivity set = Robolectric.buildActivity(TeenagerModePasswordSettingActivity.class, next).setup().get();
        // A two-digit password leaves the button reading 确定, but the tap keeps the page open; the
        // four-digit 2580 closes it.
        set.binding.codeInput.getEditText().setText("46");
        assertEquals("确定", set.binding.sendCodeText.getText().toString());
        AppTestSupport.tap(set.binding.sendCodeText); // a short password is not confirmed
        assertFalse(set.isFinishing());
        set.binding.codeInput.getEditText().setText("2580");
        AppTestSupport.tap(set.binding.sendCodeText);
        AppTestSupport.await(set::isFinishing);
        next = nextStarted();
        assertEquals(TeenagersModelMainActivity.class.getName(), next.getComponent().getClassName());
        TeenagersModelMainActivity main = Robolectric.buildActivity(TeenagersModelMainActivity.class, next).setup().get();
        AppTestSupport.await(() -> SessionUtils.getConfig().getCache().teenagerMode);
        // The feed has loaded at least one item.
        AppTestSupport.await(() -> main.presenter.adapter.getItemCount() > 0);
        AppTestSupport.tap(main.binding.titleBar.getRightView());
        next = nextStarted();
        assertEquals(TeenagerModeOutActivity.class.getName(), next.getComponent().getClassName());
        TeenagerModeOutActivity out = Robolectric.buildActivity(TeenagerModeOutActivity.class, next).setup().get();
        // A wrong password gives a toast, and the mode stays on.
        out.binding.codeInput.getEditText().setText("1111");
        int toasts = ShadowToast.shownToastCount();
        AppTestSupport.tap(out.binding.phoneText);
        AppTestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(SessionUtils.getConfig().getCache().teenagerMode);
        Thread.sleep(1000); // the app drops a second tap on a view within a second of the first
        out.binding.codeInput.getEditText().setText("2580");
        AppTestSupport.tap(out.binding.phoneText);
        AppTestSupport.await(() -> !SessionUtils.getConfig().getCache().teenagerMode);
        // Leaving youth mode opens the home tab activity.
        assertEquals(HomeBottomTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void atNightTheYouthFeedClosesBehindThePasswordPage() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900008002", "youthnight");
        AppTestSupport.localHour(23);
        // Built without an Intent; at 23 it starts the password page by itself. The queue is
        // peeked, not popped, so nextStarted still gets that Intent.
        Robolectric.buildActivity(TeenagersModelMainActivity.class).setup();
        AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(TeenagerModeOutActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to true, so a missing extra fails here just like back being allowed.
        assertFalse(next.getBooleanExtra("key_can_back_pressed", true));
        // On both windows: no way back, and the forgotten password opens the system account's chat.
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            TeenagerModeOutActivity out = Robolectric.buildActivity(TeenagerModeOutActivity.class, next).setup().get();
            out.onBackPressed();
            assertFalse(out.isFinishing());
            assertEquals("忘记密码", out.binding.sendCodeText.getText().toString());
            assertTrue(out.binding.sendCodeText.getCurrentTextColor() != 0xFFFFFFFF); // not white on the white page
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            AppTestSupport.tap(out.binding.sendCodeText);
            assertEquals(IMChatMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }
}
