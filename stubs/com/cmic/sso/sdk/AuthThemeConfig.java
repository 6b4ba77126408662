// Stand-in for China Mobile one-click login SDK com.cmic.sso (not served by Maven Central): look of the auth page; the stand-in keeps the values, it draws no page.
package com.cmic.sso.sdk;

import java.util.HashMap;
import java.util.Map;

public class AuthThemeConfig {

    private final Map<String, Object> values;

    private AuthThemeConfig(Builder builder) {
        this.values = new HashMap<>(builder.values);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setStatusBar(int color, boolean lightColor) {
            put("statusBarColor", color);
            return put("statusBarLight", lightColor);
        }

        public Builder setNavColor(int color) {
            return put("navColor", color);
        }

        public Builder setNavText(String text) {
            return put("navText", text);
        }

        public Builder setNavText(String text, int color, int size) {
            put("navText", text);
            put("navTextColor", color);
            return put("navTextSize", size);
        }

        public Builder setNavReturnImgPath(String path) {
            return put("navReturnImg", path);
        }

        public Builder setLogoImgPath(String path) {
            return put("logoImg", path);
        }

        public Builder setLogoWidthDip(int width) {
            return put("logoWidth", width);
        }

        public Builder setLogoHeightDip(int height) {
            return put("logoHeight", height);
        }

        public Builder setLogoOffsetY(int offsetY) {
            return put("logoOffsetY", offsetY);
        }

        public Builder setLogoHidden(boolean hidden) {
            return put("logoHidden", hidden);
        }

        public Builder setNumberSize(int size) {
            return put("numberSize", size);
        }

        public Builder setNumberColor(int color) {
            return put("numberColor", color);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("numFieldOffsetY", offsetY);
        }

        public Builder setLogBtn(int width, int height) {
            put("logBtnWidth", width);
            return put("logBtnHeight", height);
        }

        public Builder setLogBtnText(String text, int color, int size) {
            put("logBtnText", text);
            put("logBtnTextColor", color);
            return put("logBtnTextSize", size);
        }

        public Builder setLogBtnImgPath(String path) {
            return put("logBtnImg", path);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("logBtnOffsetY", offsetY);
        }

        public Builder setSwitchAccTex(String text, int color, int size) {
            put("switchText", text);
            put("switchTextColor", color);
            return put("switchTextSize", size);
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return put("switchHidden", hidden);
        }

        public Builder setSwitchOffsetY(int offsetY) {
            return put("switchOffsetY", offsetY);
        }

        public Builder setSloganOffsetY(int offsetY) {
            return put("sloganOffsetY", offsetY);
        }

        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) {
            put("checkedImg", checked);
            put("uncheckedImg", unchecked);
            put("checkBoxWidth", width);
            return put("checkBoxHeight", height);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("privacyState", checked);
        }

        public Builder setPrivacyOffsetY_B(int offsetY) {
            return put("privacyOffsetYBottom", offsetY);
        }

        public Builder setPrivacyText(int size, int color, int clauseColor, boolean gravityCenter) {
            put("privacyTextSize", size);
            put("privacyTextColor", color);
            put("clauseColor", clauseColor);
            return put("privacyCenter", gravityCenter);
        }

        public Builder privacyAlignment(String prefix, String clauseOne, String urlOne, String clauseTwo, String urlTwo, String suffix) {
            put("privacyPrefix", prefix);
            setClauseOne(clauseOne, urlOne);
            setClauseTwo(clauseTwo, urlTwo);
            return put("privacySuffix", suffix);
        }

        public Builder setClauseOne(String name, String url) {
            put("clauseOne", name);
            return put("clauseOneUrl", url);
        }

        public Builder setClauseTwo(String name, String url) {
            put("clauseTwo", name);
            return put("clauseTwoUrl", url);
        }

        public Builder setClauseColor(int baseColor, int clauseColor) {
            put("privacyTextColor", baseColor);
            return put("clauseColor", clauseColor);
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
