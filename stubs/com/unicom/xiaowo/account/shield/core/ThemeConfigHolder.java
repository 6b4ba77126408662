// Stand-in for China Unicom one-click login SDK com.unicom.xiaowo.account.shield (not served by Maven Central): the theme of the current auth request, read by the SDK's pages.
package com.unicom.xiaowo.account.shield.core;

import com.unicom.xiaowo.account.shield.LoginThemeConfig;

public class ThemeConfigHolder {

    private static final ThemeConfigHolder INSTANCE = new ThemeConfigHolder();
    private LoginThemeConfig themeConfig;

    public static ThemeConfigHolder getInstance() {
        return INSTANCE;
    }

    public LoginThemeConfig getThemeConfig() {
        if (themeConfig == null) {
            themeConfig = new LoginThemeConfig.Builder().build();
        }
        return themeConfig;
    }

    public void setThemeConfig(LoginThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
    }
}
