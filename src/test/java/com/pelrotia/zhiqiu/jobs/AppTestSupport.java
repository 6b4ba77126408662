package com.pelrotia.zhiqiu.jobs;

import android.app.Application;

import com.pelrotia.zhiqiu.business.login.api.ObtainVerifyCodeApi;
import com.pelrotia.zhiqiu.business.login.api.UserRegisterApi;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.common.misc.SessionUtils;
import app.login.oauth.LoginViewController;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.net.config.RequestFactory;
import backend.BackendServer;

import static org.junit.Assert.fail;

/** Starts the backend stand-in, gives the privacy consent the way the app does, and waits for the app's requests. */
final class AppTestSupport {
    static BackendServer server;

    private AppTestSupport() {
    }

    static BackendServer backend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // a test in another graphics mode runs in its own sandbox with its own backend; the property is the JVM's
        System.setProperty("app.backend.url", server.baseUrl());
        return server;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user ticks the privacy box: the app starts its SDKs and HTTP layer. */
    static void agree() throws Exception {
        // Animations off, as in the device setting: the endless pulse of the study tab (a page the main shell keeps
        // beside the open one) would otherwise move Robolectric's clock frame by frame under every test.
        android.animation.ValueAnimator.setDurationScale(0f);
        backend();
        LoginViewController.onPrivacyCheckChanged(null, true);
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends one request through the app's request layer; returns the envelope or the failure. */
    static Object call(ApiRequest api) {
        AtomicReference<Object> result = new AtomicReference<>();
        RequestFactory.requestFor(app()).setApi(api).execute(new ResponseCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                result.set(data == null ? new Object() : data);
            }

            @Override
            public void onFail(Exception e) {
                result.set(e);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    /**
     * A finger on the screen at the view's centre: the touch goes to the window the view is in and lands on whatever
     * is drawn on top there, as a user's would. Fails when the view is not on screen.
     */
    static void tap(android.view.View view) {
        idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail("not on screen: " + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        android.view.View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** The settings row whose android.R.id.title reads the title, a finger drawing the list upwards until it is wholly shown. */
    static android.view.View preferenceRow(androidx.preference.PreferenceFragmentCompat page, String title) {
        androidx.recyclerview.widget.RecyclerView list = page.getListView();
        for (int n = 0; n < 20; n++) {
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                android.view.View row = list.getChildAt(i);
                android.widget.TextView label = row.findViewById(android.R.id.title);
                if (label != null && title.contentEquals(label.getText()) && row.getTop() >= 0 && row.getBottom() <= list.getHeight()) {
                    return row;
                }
            }
            dragUp(list);
        }
        throw new AssertionError("no settings row " + title);
    }

    /** A finger drawn upwards over the middle of the view, from 70% to 30% of its height. */
    static void dragUp(android.view.View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        drag(list, x, at[1] + list.getHeight() * 0.7f, x, at[1] + list.getHeight() * 0.3f, 10, 50);
    }

    /** A finger put down on the view's window at one point, moved in even steps to the other, each step so many ms, and lifted there. */
    static void drag(android.view.View view, float fromX, float fromY, float toX, float toY, int steps, long stepMillis) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == steps + 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * stepMillis, action,
                    fromX + (toX - fromX) * Math.min(i, steps) / (float) steps, fromY + (toY - fromY) * Math.min(i, steps) / (float) steps, 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /** The device's last known location, as the location service gives it (the AMap stand-in reads it). */
    static void locationFix(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** Rules that close at night read the local hour: a test picks that hour through the time zone. */
    static void localHour(int hour) {
        int utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
        int offset = Math.floorMod(hour - utc + 12, 24) - 12;
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone(offset * 3600000, "test"));
    }

    /** Registers a new account for the number with an SMS code and keeps the session in the app's store. */
    static CommonUserInfoEntity register(String mobile, String nickName) {
        call(new ObtainVerifyCodeApi().setCountryCode("86").setMobile(mobile));
        RegisterParams params = new RegisterParams();
        params.setCountryCode("86");
        params.setMobile(mobile);
        params.setInputCode(server.smsCode("86", mobile));
        params.setNickName(nickName);
        params.setGender("1");
        Object result = call(new UserRegisterApi(params));
        if (!(result instanceof ResponseData)) {
            throw new AssertionError("register failed: " + result);
        }
        CommonUserInfoEntity user = (CommonUserInfoEntity) ((ResponseData<?>) result).getData();
        SessionUtils.getConfig().getAccountCache().saveUserInfo(user);
        return user;
    }
}
