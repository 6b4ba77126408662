// Stand-in for QQ Connect SDK com.tencent.tauth (not served by Maven Central): plays the QQ app for a signed-in user who agrees; login answers with access token and openid, shares complete.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    private static final long EXPIRES_IN_SECONDS = 7776000L;

    private final String appId;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String accessToken;
    private long expiresAt;
    private String openId;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * The authorities argument is ignored in this stub, whereas the SDK uses it to name the app's
     * FileProvider for sharing local files.
     */
    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context);
    }

    /**
     * Always true in this stub, whereas the SDK checks whether the QQ app is actually installed on
     * the device.
     */
    public static boolean isQQInstalled(Context context) {
        return true;
    }

    /** Results are delivered directly to the listener, so nothing is pending here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    public void setAccessToken(String token, String expiresInSeconds) {
        this.accessToken = token;
        long seconds;
        try {
            seconds = Long.parseLong(expiresInSeconds);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        this.expiresAt = System.currentTimeMillis() + seconds * 1000L;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
        expiresAt = 0;
    }

    /**
     * The scope is ignored here, and no QQ app or web page opens. The answer is posted on the main
     * thread right away, instead of after the user acts and through onActivityResultData as in the
     * SDK.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (activity == null || listener == null) {
            return -1;
        }
        JSONObject response = new JSONObject();
        try {
            String user = userId();
            response.put("ret", 0);
            response.put("openid", md5Like(appId + ":" + user));
            response.put("access_token", "qq." + user + "." + UUID.randomUUID().toString().replace("-", ""));
            response.put("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
            response.put("pay_token", UUID.randomUUID().toString().replace("-", ""));
            response.put("pf", "desktop_m_qq-10000144-android-2002-");
            response.put("msg", "");
        } catch (JSONException ignored) {
        }
        mainHandler.post(() -> listener.onComplete(response));
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    /**
     * QQ, Qzone and publish shares all go through this one check. The stub then completes without
     * sending anything, while the SDK opens QQ and reports what the user chose.
     */
    private void share(Activity activity, Bundle params, IUiListener listener) {
        if (listener == null) {
            return;
        }
        boolean hasContent = params != null && (!TextUtils.isEmpty(params.getString("targetUrl"))
                || !TextUtils.isEmpty(params.getString("imageLocalUrl"))
                || params.getStringArrayList("imageUrl") != null);
        if (activity == null || !hasContent) {
            mainHandler.post(() -> listener.onError(new UiError(-6, "传入参数有误!", null)));
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException ignored) {
        }
        mainHandler.post(() -> listener.onComplete(response));
    }

    /** The QQ account signed in on this device: one per install. */
    private String userId() {
        SharedPreferences prefs = context.getSharedPreferences("qq_connect_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("user", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("user", id).apply();
        }
        return id;
    }

    private static String md5Like(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes()).toString().replace("-", "").toUpperCase();
    }
}
