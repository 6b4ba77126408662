// Stand-in for China Telecom account SDK cn.com.chinatelecom.account (not served by Maven Central): look of the auth page; the stand-in keeps the values, it draws no page.
package cn.com.chinatelecom.account.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Records each styling call as its argument array under a fixed string key, which get returns;
 * nothing draws from these values, because this stub's CtAuth keeps the config but shows no page.
 */
public class AuthViewConfig {

    private final Map<String, Object[]> values;

    private AuthViewConfig(Builder builder) {
        this.values = new HashMap<>(builder.values);
    }

    public Object[] get(String key) {
        return values.get(key);
    }

    public static class Builder {
        private final Map<String, Object[]> values = new HashMap<>();

        private Builder put(String key, Object... args) {
            values.put(key, args);
            return this;
        }

        public Builder setNavParentView(int viewId, int backgroundColor) {
            return put("navParent", viewId, backgroundColor);
        }

        public Builder setNavTitleView(int viewId, String text, int color, int size) {
            return put("navTitle", viewId, text, color, size);
        }

        public Builder setNavGoBackView(int viewId, int imageRes) {
            return put("navGoBack", viewId, imageRes);
        }

        public Builder setLogoView(int viewId, int imageRes, int width, int height, boolean hidden, int offsetY) {
            return put("logo", viewId, imageRes, width, height, hidden, offsetY);
        }

        public Builder setDesinNumberView(int viewId, int color, int size, int offsetY) {
            return put("number", viewId, color, size, offsetY);
        }

        public Builder setBrandView(int viewId, int offsetY) {
            return put("brand", viewId, offsetY);
        }

        public Builder setLoginParentView(int viewId, int backgroundColor, int backgroundRes, int width, int height, int offsetY) {
            return put("loginParent", viewId, backgroundColor, backgroundRes, width, height, offsetY);
        }

        public Builder setLoginBtnView(int viewId, String text, int color, int size) {
            return put("loginBtn", viewId, text, color, size);
        }

        public Builder setOtherLoginView(int viewId, int offsetY, String text, int color, int size, boolean hidden) {
            return put("otherLogin", viewId, offsetY, text, color, size, hidden);
        }

        public Builder setPrivacyParentView(int viewId, int offsetYBottom) {
            return put("privacyParent", viewId, offsetYBottom);
        }

        public Builder setPrivacyCheckBox(int viewId, int drawableRes, int checkedState) {
            return put("privacyCheckBox", viewId, drawableRes, checkedState);
        }

        public Builder setPrivacyTextView(int viewId, String text, int color, int size) {
            return put("privacyText", viewId, text, color, size);
        }

        public Builder setCtAccountPrivacyProtocolLink(int start, int end, int color) {
            return put("ctPrivacyLink", start, end, color);
        }

        public Builder setCustomPrivacyProtocolLink(int start, int end, int color, String url, String title) {
            return put("customPrivacyLink", start, end, color, url, title);
        }

        public Builder setDialogView(int viewId, int backgroundRes, int color, int size) {
            return put("dialog", viewId, backgroundRes, color, size);
        }

        public Builder setDialogPrivacyText(int viewId, String text, int color, int size) {
            return put("dialogPrivacyText", viewId, text, color, size);
        }

        public Builder setDialogCtAccountPrivacyProtocolLink(int start, int end, int color) {
            return put("dialogCtPrivacyLink", start, end, color);
        }

        public Builder setDialogCustomPrivacyProtocolLink(int start, int end, int color, String url, String title) {
            return put("dialogCustomPrivacyLink", start, end, color, url, title);
        }

        public AuthViewConfig build() {
            return new AuthViewConfig(this);
        }
    }
}
