// Stand-in for China Unicom one-click login SDK com.unicom.xiaowo.account.shield (not served by Maven Central): look of the auth and agreement pages.
package com.unicom.xiaowo.account.shield;

public class LoginThemeConfig {

    private final Builder builder;

    private LoginThemeConfig(Builder builder) {
        this.builder = builder;
    }

    public int getStatusBarColor() { return builder.statusBarColor; }
    public int getNavigationBarColor() { return builder.navigationBarColor; }
    public boolean isLightColor() { return builder.lightColor; }
    public int getNavColor() { return builder.navColor; }
    public int getAuthNavHeight() { return builder.authNavHeight; }
    public boolean isAuthNavTransparent() { return builder.authNavTransparent; }
    public boolean isAuthNavGone() { return builder.authNavGone; }
    public String getNavText() { return builder.navText; }
    public int getNavTextColor() { return builder.navTextColor; }
    public int getNavTextSize() { return builder.navTextSize; }
    public boolean isNavTextNormal() { return builder.navTextNormal; }
    public String getNavWebViewText() { return builder.navWebViewText; }
    public int getNavWebViewTextColor() { return builder.navWebViewTextColor; }
    public int getNavWebViewTextSize() { return builder.navWebViewTextSize; }
    public String getNavReturnImgPath() { return builder.navReturnImgPath; }
    public int getReturnImgWidth() { return builder.returnImgWidth; }
    public int getReturnImgHeight() { return builder.returnImgHeight; }
    public boolean isReturnImgHidden() { return builder.returnImgHidden; }
    public int getReturnImgOffsetX() { return builder.returnImgOffsetX; }
    public String getAuthBGImgPath() { return builder.authBGImgPath; }
    public String getLogoImgPath() { return builder.logoImgPath; }
    public String getLogBtnImgPath() { return builder.logBtnImgPath; }
    public String getLogBtnText() { return builder.logBtnText; }
    public int getLogBtnTextColor() { return builder.logBtnTextColor; }
    public int getLogBtnTextSize() { return builder.logBtnTextSize; }
    public int getNumberColor() { return builder.numberColor; }
    public int getNumberSize() { return builder.numberSize; }
    public String getSwitchText() { return builder.switchText; }
    public boolean isSwitchHidden() { return builder.switchHidden; }
    public String getCheckedImgPath() { return builder.checkedImgPath; }
    public String getUnCheckedImgPath() { return builder.unCheckedImgPath; }
    public boolean isPrivacyState() { return builder.privacyState; }
    public String getPrivacyUnCheckedToastText() { return builder.privacyUnCheckedToastText; }
    public String getClauseName() { return builder.clauseName; }
    public String getClauseUrl() { return builder.clauseUrl; }
    public String getClauseNameTwo() { return builder.clauseNameTwo; }
    public String getClauseUrlTwo() { return builder.clauseUrlTwo; }
    public String getPrivacyTextStart() { return builder.privacyTextStart; }
    public String getPrivacyTextEnd() { return builder.privacyTextEnd; }

    public static class Builder {
        int statusBarColor;
        int navigationBarColor;
        boolean lightColor;
        int navColor;
        int authNavHeight = 45;
        boolean authNavTransparent;
        boolean authNavGone;
        String navText = "";
        int navTextColor;
        int navTextSize = 17;
        boolean navTextNormal;
        String navWebViewText = "";
        int navWebViewTextColor;
        int navWebViewTextSize = 17;
        String navReturnImgPath;
        int returnImgWidth = 24;
        int returnImgHeight = 24;
        boolean returnImgHidden;
        int returnImgOffsetX = 12;
        String authBGImgPath;
        String logoImgPath;
        int logoWidth;
        int logoHeight;
        boolean logoHidden;
        int logoOffsetY;
        String logBtnImgPath;
        int logBtnWidth;
        int logBtnHeight;
        int logBtnOffsetY;
        String logBtnText = "本机号码一键登录";
        int logBtnTextColor;
        int logBtnTextSize = 15;
        int numberColor;
        int numberSize = 18;
        int numberOffsetY;
        int sloganColor;
        int sloganSize;
        int sloganOffsetY;
        String switchText = "";
        int switchTextColor;
        int switchTextSize;
        boolean switchHidden;
        int switchOffsetY;
        String checkedImgPath;
        String unCheckedImgPath;
        boolean privacyState;
        int checkBoxWidth;
        int checkBoxHeight;
        int privacyLayoutWidth;
        int privacyOffsetY;
        int privacyOffsetYBottom;
        int privacyOffsetX;
        int privacyTextColor;
        int clauseColor;
        int privacyTextSize;
        String clauseName;
        String clauseUrl;
        String clauseNameTwo;
        String clauseUrlTwo;
        String privacyTextStart;
        String privacyTextAnd;
        String privacyTextSeparator;
        String privacyTextEnd;
        String privacyUnCheckedToastText = "请同意服务条款";

        public Builder setStatusBar(int statusBarColor, int navigationBarColor, boolean lightColor) {
            this.statusBarColor = statusBarColor;
            this.navigationBarColor = navigationBarColor;
            this.lightColor = lightColor;
            return this;
        }

        public Builder setAuthNavLayout(int navColor, int height, boolean transparent, boolean gone) {
            this.navColor = navColor;
            this.authNavHeight = height;
            this.authNavTransparent = transparent;
            this.authNavGone = gone;
            return this;
        }

        public Builder setAuthNavTextView(String text, int color, int size, boolean normal, String webViewText, int webViewTextColor, int webViewTextSize) {
            this.navText = text;
            this.navTextColor = color;
            this.navTextSize = size;
            this.navTextNormal = normal;
            this.navWebViewText = webViewText;
            this.navWebViewTextColor = webViewTextColor;
            this.navWebViewTextSize = webViewTextSize;
            return this;
        }

        public Builder setAuthNavReturnImgView(String path, int width, int height, boolean hidden, int offsetX) {
            this.navReturnImgPath = path;
            this.returnImgWidth = width;
            this.returnImgHeight = height;
            this.returnImgHidden = hidden;
            this.returnImgOffsetX = offsetX;
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            this.authBGImgPath = path;
            return this;
        }

        /**
         * The offsetYBottom and offsetX arguments are dropped in this stub, here and in the login
         * button, number, slogan and switch setters. The SDK's auth page places these views by
         * them.
         */
        public Builder setLogoImgView(String path, int width, int height, boolean hidden, int offsetY, int offsetYBottom, int offsetX) {
            this.logoImgPath = path;
            this.logoWidth = width;
            this.logoHeight = height;
            this.logoHidden = hidden;
            this.logoOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnLayout(String path, int width, int height, int offsetY, int offsetYBottom, int offsetX) {
            this.logBtnImgPath = path;
            this.logBtnWidth = width;
            this.logBtnHeight = height;
            this.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            this.logBtnText = text;
            this.logBtnTextColor = color;
            this.logBtnTextSize = size;
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetYBottom, int offsetX) {
            this.numberColor = color;
            this.numberSize = size;
            this.numberOffsetY = offsetY;
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetYBottom, int offsetX) {
            this.sloganColor = color;
            this.sloganSize = size;
            this.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetYBottom, int offsetX) {
            this.switchText = text;
            this.switchTextColor = color;
            this.switchTextSize = size;
            this.switchHidden = hidden;
            this.switchOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean checked, int width, int height) {
            this.unCheckedImgPath = unCheckedImgPath;
            this.checkedImgPath = checkedImgPath;
            this.privacyState = checked;
            this.checkBoxWidth = width;
            this.checkBoxHeight = height;
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetYBottom, int offsetX) {
            this.privacyLayoutWidth = width;
            this.privacyOffsetY = offsetY;
            this.privacyOffsetYBottom = offsetYBottom;
            this.privacyOffsetX = offsetX;
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            this.privacyTextColor = baseColor;
            this.clauseColor = clauseColor;
            this.privacyTextSize = size;
            return this;
        }

        /**
         * The third clause name and URL are dropped in this stub, so only two clauses can ever
         * reach a page built from it.
         */
        public Builder setPrivacyClauseText(String clauseName, String clauseUrl, String clauseNameTwo, String clauseUrlTwo, String clauseNameThree, String clauseUrlThree) {
            this.clauseName = clauseName;
            this.clauseUrl = clauseUrl;
            this.clauseNameTwo = clauseNameTwo;
            this.clauseUrlTwo = clauseUrlTwo;
            return this;
        }

        public Builder setPrivacyTextView(String start, String and, String separator, String end) {
            this.privacyTextStart = start;
            this.privacyTextAnd = and;
            this.privacyTextSeparator = separator;
            this.privacyTextEnd = end;
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(String text) {
            this.privacyUnCheckedToastText = text;
            return this;
        }

        public LoginThemeConfig build() {
            return new LoginThemeConfig(this);
        }
    }
}
