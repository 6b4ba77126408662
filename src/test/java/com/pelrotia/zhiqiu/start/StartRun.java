package com.pelrotia.zhiqiu.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PerfectInfoPresenter;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneOperatePagePresenter;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;

import app.common.misc.SessionUtils;
import app.login.oauth.LoginViewController;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.NetConfig;
import backend.BackendServer;

/**
 * Starts the launcher (or the given activity / deep link) and draws its window into a PNG. Run by {@link Start}.
 * For a screen behind the launcher: start.user (a mobile number) registers and logs in that user, without it
 * the app runs as a guest (visitor mode); start.note publishes a note of that title first (for a guest by
 * another account), so the feeds have a card; start.tab picks the main shell's tab. A screen that opens another
 * one (a link) is followed to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        String target = System.getProperty("start.target", "");
        String app = RuntimeEnvironment.getApplication().getPackageName();
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.backend.url", server.baseUrl());
        // Under Robolectric the package carries no signing certificate; give it one that is not the
        // app's, so the launcher's check runs (and closes the launcher) as for any re-signed build.
        PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(app);
        info.signatures = new Signature[]{new Signature("00")};
        if (!target.isEmpty()) {
            // A screen behind the launcher: the user has ticked the privacy box there.
            LoginViewController.onPrivacyCheckChanged(null, true);
            ShadowLooper.idleMainLooper();
            String user = System.getProperty("start.user", "");
            String note = System.getProperty("start.note", "");
            if (!note.isEmpty()) {
                // A note on the backend, so the feeds have a card to show: by the user, or for a guest by
                // another account that logs out again.
                register(server, user.isEmpty() ? "13900000099" : user);
                publish(note);
                if (user.isEmpty()) {
                    SessionUtils.getConfig().getAccountCache().clear();
                }
            } else if (!user.isEmpty()) {
                register(server, user);
            }
            if (user.isEmpty()) {
                // A guest: the welcome page's visitor entry (fetches the app config, then sets visitor mode).
                new LoginViewController(null, null).visitorLoginWithPermission(null, null);
                settle();
            }
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        Intent intent;
        if (target.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        } else if (target.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app);
            ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setComponent(new ComponentName(app, resolved.activityInfo.name));
        } else {
            intent = new Intent().setComponent(new ComponentName(app, target));
        }
        if (!System.getProperty("start.tab", "").isEmpty()) {
            // The main shell's tab (HomeTabType ordinal, 4 = Mine), as the app's own tab switch passes it.
            intent.putExtra("key_tab_index", Integer.parseInt(System.getProperty("start.tab")));
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        Activity activity = controller.get();
        // A screen that hands over (the link agent, the router) is followed to the one it opened on top.
        Intent next;
        for (int hop = 0; hop < 3
                && (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; hop++) {
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            settle();
        }
        View root = activity.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        server.stop();
    }

    /**
     * A logged-in user: the number asks for an SMS code and registers at the backend stand-in through the
     * login presenters, which keep the session in the app's store.
     */
    static void register(BackendServer server, String mobile) throws InterruptedException {
        new PhoneOperatePagePresenter().handleObtainVerifyCode(mobile, "86");
        settle();
        RegisterParams params = new RegisterParams();
        params.setCountryCode("86");
        params.setMobile(mobile);
        params.setInputCode(server.smsCode("86", mobile));
        params.setNickName(System.getProperty("start.name", "user" + mobile.substring(Math.max(0, mobile.length() - 4))));
        params.setGender("1");
        new PerfectInfoPresenter().submitUserRegisterInfoToServer(params);
        settle();
    }

    /** Publishes a note with one picture as the logged-in user. */
    static void publish(String title) throws InterruptedException {
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = title;
        publish.desc = title;
        publish.images = "[{\"guid\":\"start" + Math.abs(title.hashCode()) + "\",\"ext\":\"jpg\"}]";
        RequestFactory.requestFor(RuntimeEnvironment.getApplication()).setApi(publish).execute(new ResponseCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
            }
        });
        settle();
    }

    /**
     * Runs the main looper until the app's HTTP client has had no call in flight for a second (the screen's
     * data has come back from the backend and been bound), at most 20 seconds.
     */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // The looper's clock moves with the wall clock, so delayed posts (the link agent's hand-over) run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            NetConfig config = NetConfig.instance;
            boolean busy = config != null && config.client != null && config.client.dispatcher().runningCallsCount()
                    + config.client.dispatcher().queuedCallsCount() > 0;
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1000) {
                return;
            }
            Thread.sleep(20);
        }
    }
}
