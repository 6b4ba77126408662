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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2: cold start behind the signature check and the consent gate, then the main tab shell. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void launcherClosesForAForeignSigningCertificate() {
        PackageInfo info = Shadows.shadowOf(AppTestSupport.app().getPackageManager())
                .getInternalMutablePackageInfo(AppTestSupport.app().getPackageName());
        info.signatures = new Signature[]{new Signature("00")};
        WelcomePageActivity activity = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyConsentStartsTheHttpLayerAgainstTheConfiguredBackend() throws Exception {
        assertTrue(SessionUtils.getConfig().getAppConfigCache().showPrivacyDialog);
        AppTestSupport.agree();
        assertEquals(AppTestSupport.server.baseUrl(), NetConfig.getInstance().apiConfig.getBaseUrl());
    }

    @Test
    public void mainShellShowsFourBottomTabs() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000001", "shell");
        HomeBottomTabActivity activity = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        AppTestSupport.idle();
        Menu menu = activity.binding.bottomNav.getMenu();
        assertEquals(4, menu.size());
        assertNotNull(menu.findItem(R.id.item_study));
        assertNotNull(menu.findItem(R.id.item_mine));
    }
}
