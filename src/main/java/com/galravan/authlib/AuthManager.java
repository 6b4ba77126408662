/*
 * Routes one-tap login calls to a carrier-specific provider chosen from the SIM. init saves the
 * config and context, reads the SIM operator through TelephonyManager, maps it with ispOf, and
 * builds or reuses a provider. Each request calls ensureProvider first, so a SIM that becomes
 * usable after init still gets a provider. While there is no provider, callbacks get a fixed
 * failure message on the main thread and the header and body maps are empty. One lazily created
 * instance holds all of this state.
 */
package com.galravan.authlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.login.ui.CtAuthProvider;
import auth.carrier.CmccAuthManager;
import auth.core.AuthConfig;
import auth.core.AuthManager2;
import auth.core.AuthManagerBase;
import auth.core.NumberCallback;
import auth.core.TokenCallback;
import login.unicom.UnicomLoginProvider;

import java.util.Collections;
import java.util.Map;

/**
 * One-tap login entry point. It picks the carrier provider from the SIM operator (1 China Mobile,
 * 2 China Telecom, 3 China Unicom) and forwards every call to it. Without a supported SIM the ISP
 * type is 0, init returns -1 and number/token requests fail with a message.
 */
public class AuthManager implements AuthManager2 {

    /**
     * Codes returned by ispOf, detectIsp and getISPType; ISP_NONE means no supported carrier was
     * found.
     */
    public static final int ISP_NONE = 0;
    public static final int ISP_CMCC = 1;
    public static final int ISP_CTCC = 2;
    public static final int ISP_CUCC = 3;

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * creates exactly one instance even when several threads call at once.
     */
    private static final class SingletonHolder {
        static final AuthManager INSTANCE = new AuthManager();
    }

    public static AuthManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Failure callbacks are posted to the main looper, so they run on the main thread after the
     * request method has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private AuthConfig lastConfig;
    /**
     * Null until init finds a supported SIM; a later init that finds none sets it back to null.
     */
    private AuthManagerBase provider;

    private AuthManager() {
    }

    /**
     * Maps the SIM's MCC+MNC to a carrier.
     */
    public static int ispOf(String operator) {
        // A null or empty operator string returns ISP_NONE before the switch, which would throw on
        // null.
        if (TextUtils.isEmpty(operator)) {
            return ISP_NONE;
        }
        // For example, "46001" returns ISP_CUCC; any string not listed returns ISP_NONE.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return ISP_CMCC;
            case "46003":
            case "46005":
            case "46011":
            case "46012":
                return ISP_CTCC;
            case "46001":
            case "46006":
            case "46009":
                return ISP_CUCC;
            default:
                return ISP_NONE;
        }
    }

    private int detectIsp(Context context) {
        if (context == null) {
            return ISP_NONE;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing, locked or otherwise not-ready SIM counts as no carrier.
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return ISP_NONE;
        }
        return ispOf(tm.getSimOperator());
    }

    private AuthManagerBase providerFor(int isp) {
        // A provider for the same carrier is reused, so a repeated init does not build a new one;
        // a different carrier gets a new provider.
        if (provider != null && provider.getISPType() == isp) {
            return provider;
        }
        switch (isp) {
            case ISP_CMCC:
                return new CmccAuthManager();
            case ISP_CTCC:
                return new CtAuthProvider();
            case ISP_CUCC:
                return new UnicomLoginProvider();
            // ISP_NONE or any unknown code gives null, which init turns into -1.
            default:
                return null;
        }
    }

    @Override
    public int init(AuthConfig authConfig) {
        // A null config throws instead of returning -1.
        if (authConfig == null) {
            throw new IllegalStateException("authManagerConfig must not be null!");
        }
        // The context and config are saved before detection, so ensureProvider can retry init with
        // the same config later.
        context = authConfig.context;
        lastConfig = authConfig;
        AuthManagerBase next = providerFor(detectIsp(context));
        if (next == null) {
            // Drops the provider from an earlier init, so calls stop going to a carrier whose SIM
            // is gone.
            provider = null;
            return -1;
        }
        provider = next;
        // Returns the provider's own init result unchanged.
        return provider.init(authConfig);
    }

    @Override
    public int getISPType() {
        if (provider != null) {
            return provider.getISPType();
        }
        // With no provider, the SIM is detected again from the saved context; before init that
        // context is null, which gives ISP_NONE.
        return detectIsp(context);
    }

    /**
     * A SIM that became ready after init gets its provider on the next request.
     */
    private void ensureProvider() {
        // Retries only when init has run and the SIM now maps to a carrier, so requests before
        // init or with an unsupported SIM fail without calling init again.
        if (provider == null && lastConfig != null && detectIsp(context) != ISP_NONE) {
            init(lastConfig);
        }
    }

    @Override
    public void offerNumber(NumberCallback callback) {
        ensureProvider();
        if (provider == null) {
            if (callback != null) {
                mainHandler.post(() -> callback.onNumber("不支持的运营商"));
            }
            return;
        }
        provider.offerNumber(callback);
    }

    @Override
    @Deprecated
    public void openLoginAuth(TokenCallback callback) {
        // Uses the context saved by init; before init this passes null.
        openLoginAuth(context, callback);
    }

    @Override
    public void openLoginAuth(Context context, TokenCallback callback) {
        ensureProvider();
        if (provider == null) {
            if (callback != null) {
                mainHandler.post(() -> callback.onToken("不支持的运营商"));
            }
            return;
        }
        provider.openLoginAuth(context, callback);
    }

    @Override
    public void closeAuthActivity() {
        if (provider != null) {
            provider.closeAuthActivity();
        }
    }

    @Override
    public Map<String, String> getRequestHeaderMap() {
        // Without a provider, callers get immutable empty maps, so they must not modify them.
        return provider == null ? Collections.emptyMap() : provider.getRequestHeaderMap();
    }

    @Override
    public Map<String, String> getRequestBodyMap() {
        return provider == null ? Collections.emptyMap() : provider.getRequestBodyMap();
    }
}
