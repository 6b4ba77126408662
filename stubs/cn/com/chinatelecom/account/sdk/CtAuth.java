// Stand-in for China Telecom account SDK cn.com.chinatelecom.account (not served by Maven Central): pre-login reads the SIM's line number; a user who agrees on the auth page gets access and auth codes for it.
package cn.com.chinatelecom.account.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class CtAuth {

    private static volatile CtAuth instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private boolean debug;
    private String number;
    private String accessCode;
    private AuthPageConfig pageConfig;
    private AuthViewConfig viewConfig;

    public static CtAuth getInstance() {
        if (instance == null) {
            synchronized (CtAuth.class) {
                if (instance == null) {
                    instance = new CtAuth();
                }
            }
        }
        return instance;
    }

    /**
     * The appSecret argument is ignored in this stub, unlike the real SDK.
     */
    public void init(Context context, String appId, String appSecret, boolean debug) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.debug = debug;
    }

    /**
     * Timeouts in setting are ignored here, and no server is asked: the number comes straight from
     * the SIM.
     */
    public void requestPreLogin(CtSetting setting, final ResultListener listener) {
        JSONObject ret = new JSONObject();
        try {
            number = simNumber();
            if (context == null) {
                ret.put("result", -10001);
                ret.put("msg", "sdk not initialized");
            } else if (TextUtils.isEmpty(number)) {
                ret.put("result", 80000);
                ret.put("msg", "no sim line number");
            } else {
                accessCode = "ctac." + number + "." + nonce();
                JSONObject data = new JSONObject();
                data.put("accessCode", accessCode);
                data.put("number", mask(number));
                data.put("operatorType", "CT");
                data.put("expiredTime", 3600);
                ret.put("result", 0);
                ret.put("msg", "success");
                ret.put("data", data);
            }
        } catch (JSONException ignored) {
        }
        final String result = ret.toString();
        mainHandler.post(() -> listener.onResult(result));
    }

    /**
     * No page is shown here: after pre-login, success with an auth code is posted at once, as if
     * the user agreed; the real SDK opens the page and waits for the user.
     */
    public void openAuthActivity(Context context, AuthPageConfig pageConfig, AuthViewConfig viewConfig, final ResultListener listener) {
        this.pageConfig = pageConfig;
        this.viewConfig = viewConfig;
        JSONObject ret = new JSONObject();
        try {
            if (TextUtils.isEmpty(accessCode)) {
                ret.put("result", 80102);
                ret.put("msg", "pre-login required");
            } else {
                JSONObject data = new JSONObject();
                data.put("accessCode", accessCode);
                data.put("authCode", "ctauth." + number + "." + nonce());
                data.put("expiredTime", 3600);
                ret.put("result", 0);
                ret.put("msg", "success");
                ret.put("data", data);
            }
        } catch (JSONException ignored) {
        }
        final String result = ret.toString();
        mainHandler.post(() -> listener.onResult(result));
    }

    public void finishAuthActivity() {
        pageConfig = null;
        viewConfig = null;
    }

    private String simNumber() {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static String nonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String mask(String number) {
        if (number.length() < 7) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }
}
