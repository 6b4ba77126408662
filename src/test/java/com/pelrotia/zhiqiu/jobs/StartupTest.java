/*
 * Startup tests for the launcher's signature check, the consent step that sets up the network
 * layer, and the main tab shell. The shell test runs against a private BackendServer, so it swaps
 * both AppTestSupport.server and the app.backend.url system property. It restores both, and stops
 * its own server, in a finally block. The activity is built inside that block, and its views are
 * checked afterwards.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.Menu;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.common.misc.SessionUtils;
import app.net.config.NetConfig;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Cold start behind the signature check and the consent gate, then the main tab shell. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void launcherClosesForAForeignSigningCertificate() {
        // getInternalMutablePackageInfo gives the PackageInfo that Robolectric's package manager
        // reports for the app's own package, so the signatures the launcher reads can be replaced
        // before it starts.
        PackageInfo info = Shadows.shadowOf(AppTestSupport.app().getPackageManager())
                .getInternalMutablePackageInfo(AppTestSupport.app().getPackageName());
        // A single signature different from the app's own is installed; the launcher is expected
        // to have finished by the end of setup().
        info.signatures = new Signature[]{new Signature("00")};
        WelcomePageActivity activity = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyConsentStartsTheHttpLayerAgainstTheConfiguredBackend() throws Exception {
        // Before agree the cached app config still asks for the privacy dialog.
        assertTrue(SessionUtils.getConfig().getAppConfigCache().showPrivacyDialog);
        AppTestSupport.agree();
        // After consent the HTTP layer's base URL must be the test server's.
        assertEquals(AppTestSupport.server.baseUrl(), NetConfig.getInstance().apiConfig.getBaseUrl());
    }

    @Test
    public void mainShellOpensWithItsBottomTabs() throws Exception {
        AppTestSupport.agree();
        // A backend of its own: a new user on an empty server, whatever other tests stored.
        BackendServer own = BackendServer.start(0);
        // Both the system property and AppTestSupport.server point at the new server, so the app
        // and the helpers' direct store access see the same empty backend.
        System.setProperty("app.backend.url", own.baseUrl());
        BackendServer shared = AppTestSupport.server;
        AppTestSupport.server = own;
        HomeBottomTabActivity activity;
        try {
            AppTestSupport.register("13900000001", "shell");
            activity = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
            AppTestSupport.idle();
        } finally {
            AppTestSupport.server = shared;
            System.setProperty("app.backend.url", shared.baseUrl());
            own.stop();
        }
        Menu menu = activity.binding.bottomNav.getMenu();
        int[] ids = {R.id.item_study, R.id.item_paper, R.id.item_notify, R.id.item_mine};
        String[] words = {"首页", "社区", "消息", "我的"};
        // Each bottom tab is looked up by its menu id and its title compared with the word at the
        // same index.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(words[i], menu.findItem(ids[i]).getTitle().toString());
        }
        assertFalse(activity.isFinishing());
    }
}
