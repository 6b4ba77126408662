// Stand-in for China Unicom one-click login SDK com.unicom.xiaowo.account.shield (not served by Maven Central): entry point of number prefetch and token request.
package com.unicom.xiaowo.account.shield;

import android.content.Context;

import com.unicom.xiaowo.account.shield.core.LoginManager;
import com.unicom.xiaowo.account.shield.core.ThemeConfigHolder;
import com.unicom.xiaowo.account.shield.utils.Logger;

public class UniAccountHelper {

    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String appSecret) {
        LoginManager.getInstance().init(context, appKey, appSecret);
    }

    public void setLogEnable(boolean enable) {
        Logger.enabled = enable;
    }

    public void preGetToken(int timeoutMs, ResultListener listener) {
        LoginManager.getInstance().preGetToken(timeoutMs, listener);
    }

    /**
     * Unlike the SDK, no auth page is opened on this path: the token answer is posted at once,
     * with no tap by the user.
     */
    public void requestToken(LoginThemeConfig themeConfig, ResultListener listener) {
        if (themeConfig != null) {
            ThemeConfigHolder.getInstance().setThemeConfig(themeConfig);
        }
        LoginManager.getInstance().requestToken(listener);
    }

    public void addRegistViewConfig(String viewId, LoginRegisterViewConfig config) {
        LoginManager.getInstance().registerViews.put(viewId, config);
    }

    public void quitAuthActivity() {
        LoginManager.getInstance().quitAuthActivity();
    }
}
