// Stand-in for China Unicom one-click login SDK com.unicom.xiaowo.account.shield (not served by Maven Central): the gateway is the SIM's own line number; a user who agrees gets an access token for it.
package com.unicom.xiaowo.account.shield.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.unicom.xiaowo.account.shield.LoginRegisterViewConfig;
import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.utils.Logger;
import com.unicom.xiaowo.account.shield.utils.callback.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Map<String, LoginRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private Context context;
    private String appKey;
    private String number;
    private ResultListener tokenListener;
    private LoginCallback loginCallback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The appSecret is not kept in this stub.
     */
    public void init(Context context, String appKey, String appSecret) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
    }

    public String getMaskedNumber() {
        return TextUtils.isEmpty(number) ? "" : mask(number);
    }

    public void setLoginCallback(LoginCallback callback) {
        this.loginCallback = callback;
    }

    /**
     * The timeout is ignored in this stub, which reads the number locally and answers at once. The
     * SDK bounds its gateway request by the timeout.
     */
    public void preGetToken(int timeout, ResultListener listener) {
        number = simNumber();
        if (context == null) {
            deliver(listener, result("1", "sdk not initialized", null));
        } else if (TextUtils.isEmpty(number)) {
            deliver(listener, result("1", "无法获取本机号码", null));
        } else {
            JSONObject data = new JSONObject();
            try {
                data.put("mobile", mask(number));
                data.put("operatorType", "CU");
            } catch (JSONException ignored) {
            }
            deliver(listener, result("0", "预取号成功", data));
        }
    }

    /**
     * The stub calls quickLogin straight away, so the token is issued without the user agreeing on
     * an auth page, unlike the SDK. LoginActivity only takes part if something else starts it.
     */
    public void requestToken(ResultListener listener) {
        this.tokenListener = listener;
        quickLogin();
    }

    /** The user agrees on the auth page: the access token for the prefetched number comes back. */
    public void quickLogin() {
        if (TextUtils.isEmpty(number)) {
            onLoginFailed("请先预取号");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("access_token", "cu." + number + "." + UUID.randomUUID().toString().replace("-", ""));
            data.put("expires", 600);
        } catch (JSONException ignored) {
        }
        onLoginResult(result("0", "登录成功", data));
    }

    public void onLoginResult(String result) {
        ResultListener listener = tokenListener;
        tokenListener = null;
        if (listener != null) {
            deliver(listener, result);
        }
        finishAuthPage();
    }

    public void onLoginFailed(String msg) {
        onLoginResult(result("1", msg, null));
    }

    public void onCancel() {
        onLoginResult(result("2", "用户取消", null));
    }

    public void onSwitchClick() {
        onLoginResult(result("3", "切换其他登录方式", null));
    }

    public void onRegisterClick() {
        onLoginResult(result("4", "自定义控件点击", null));
    }

    public void quitAuthActivity() {
        tokenListener = null;
        finishAuthPage();
    }

    private void finishAuthPage() {
        LoginCallback callback = loginCallback;
        loginCallback = null;
        if (callback != null) {
            mainHandler.post(callback::onFinish);
        }
    }

    private void deliver(ResultListener listener, String result) {
        Logger.info(result);
        mainHandler.post(() -> listener.onResult(result));
    }

    private static String result(String code, String msg, JSONObject data) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("resultCode", code);
            jo.put("resultMsg", msg);
            if (data != null) {
                jo.put("resultData", data);
            }
        } catch (JSONException ignored) {
        }
        return jo.toString();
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

    private static String mask(String number) {
        if (number.length() < 7) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }
}
