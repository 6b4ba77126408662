package com.pelrotia.zhiqiu.jobs;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.common.misc.SessionUtils;
import app.net.config.NetConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: cold start behind the signature check and the consent gate. */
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
}
