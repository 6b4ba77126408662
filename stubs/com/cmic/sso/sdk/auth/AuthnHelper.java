// Stand-in for China Mobile one-click login SDK com.cmic.sso (not served by Maven Central): the carrier gateway is the SIM's own line number; a user who agrees gets a login token for it.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AuthnHelper {

    private static final int REQUEST_PHONE_INFO = 3000;
    private static final int REQUEST_LOGIN = 3001;
    private static volatile AuthnHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private AuthThemeConfig themeConfig;
    private String prefetchedNumber;
    private boolean authPageOpen;

    private AuthnHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AuthnHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthnHelper.class) {
                if (instance == null) {
                    instance = new AuthnHelper(context);
                }
            }
        }
        return instance;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        this.themeConfig = config;
    }

    public AuthThemeConfig getAuthThemeConfig() {
        return themeConfig;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        registerViews.put(viewId, config);
    }

    /**
     * Number prefetch: succeeds when the SIM reports its line number.
     */
    public void getPhoneInfo(String appId, String appKey, long timeout, final TokenListener listener) {
        final JSONObject result = new JSONObject();
        String number = simNumber();
        try {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                result.put("resultCode", "200048");
                result.put("resultDesc", "appId or appKey is empty");
            } else if (TextUtils.isEmpty(number)) {
                prefetchedNumber = null;
                result.put("resultCode", "200010");
                result.put("resultDesc", "无法识别sim卡或没有sim卡");
            } else {
                prefetchedNumber = number;
                result.put("resultCode", "103000");
                result.put("resultDesc", "true");
                result.put("securityphone", mask(number));
                result.put("operatorType", "1");
            }
        } catch (JSONException ignored) {
        }
        // The timeout argument is never read: the result is posted to the main thread at once,
        // while the real SDK answers only after a network request to the carrier, bounded by that
        // timeout.
        mainHandler.post(() -> listener.onGetTokenComplete(REQUEST_PHONE_INFO, result));
    }

    /**
     * Opens the auth page; the user agrees, so the token for the prefetched number comes back.
     */
    public void loginAuth(String appId, String appKey, final TokenListener listener) {
        final JSONObject result = new JSONObject();
        try {
            if (TextUtils.isEmpty(prefetchedNumber)) {
                result.put("resultCode", "200087");
                result.put("authTypeDes", "请先预取号");
            } else {
                // No activity is started, and the stored theme and registered views are never
                // shown. The token comes back without any tap, unlike the real SDK, which shows
                // its auth page and answers only after the user taps login.
                authPageOpen = true;
                result.put("resultCode", "103000");
                result.put("authType", "1");
                result.put("authTypeDes", "网关鉴权");
                result.put("token", "cmcc." + prefetchedNumber + "." + UUID.randomUUID().toString().replace("-", ""));
            }
        } catch (JSONException ignored) {
        }
        mainHandler.post(() -> listener.onGetTokenComplete(REQUEST_LOGIN, result));
    }

    public void quitAuthActivity() {
        // Only the flag is cleared, since no page exists to close; the real call finishes the
        // SDK's auth activity.
        authPageOpen = false;
    }

    private String simNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static String mask(String number) {
        if (number.length() < 7) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }
}
