// Stand-in for Alipay SDK com.alipay.sdk (not served by Maven Central): OpenAuthTask plays the Alipay app for a signed-in user who agrees; the answer carries an auth_code for the app id in the auth URL.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {

    public static final int OK = 9000;
    public static final int Duplex = 5000;
    public static final int NOT_INSTALLED = 4001;
    public static final int SYS_ERR = 4000;

    public enum Biz {
        Invoice,
        AccountAuth,
        Deduct
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Here biz and showLoading are ignored and neither the Alipay app nor its server is reached;
     * any non-empty url gets OK with a made-up auth_code.
     */
    public void execute(String scheme, Biz biz, Map<String, String> params, Callback callback, boolean showLoading) {
        if (callback == null) {
            return;
        }
        Bundle bundle = new Bundle();
        String url = params == null ? null : params.get("url");
        if (activity == null || TextUtils.isEmpty(scheme) || TextUtils.isEmpty(url)) {
            mainHandler.post(() -> callback.onResult(SYS_ERR, "参数错误", bundle));
            return;
        }
        Uri uri = Uri.parse(url);
        String appId = uri.getQueryParameter("app_id");
        bundle.putString("app_id", appId);
        bundle.putString("scope", uri.getQueryParameter("scope"));
        bundle.putString("state", uri.getQueryParameter("state"));
        bundle.putString("auth_code", "alipay." + userId() + "." + UUID.randomUUID().toString().replace("-", ""));
        bundle.putString("result_code", "SUCCESS");
        mainHandler.post(() -> callback.onResult(OK, "处理成功", bundle));
    }

    /** The Alipay account signed in on this device: one per install. */
    private String userId() {
        SharedPreferences prefs = activity.getApplicationContext()
                .getSharedPreferences("alipay_sdk_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("user", null);
        if (id == null) {
            id = "2088" + String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())).substring(0, 12);
            prefs.edit().putString("user", id).apply();
        }
        return id;
    }
}
