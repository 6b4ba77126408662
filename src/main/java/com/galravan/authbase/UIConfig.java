/*
 * Holds the appearance settings for a one-tap login screen: status bar, title bar, logo, phone
 * number text, login button, the switch-login-method button, the privacy clause line and optional
 * custom views. A caller fills a Builder, whose fields start with working defaults, by chaining
 * setters or assigning its public fields, then calls build(), which hands the builder to the
 * constructor to copy its values into a new UIConfig. Screen code reads the values through the
 * getters. Only the two size getters add logic, by falling back to default sizes. Arrays, the
 * custom view list and the View are passed by reference, so a config and the builder that made it
 * share those objects.
 */
package com.galravan.authbase;

import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class UIConfig {

    /**
     * Callback for a view registered with Builder.addCustomView; it takes no arguments, so a
     * listener meant for several views cannot tell which one was clicked.
     */
    public interface CustomViewListener {
        void onClick();
    }

    /**
     * Pairs a view id with the listener to run when that view is clicked; both fields are public
     * and mutable, and neither is checked for null here.
     */
    public static class CustomViewWrapper {
        public int viewId;
        public CustomViewListener listener;

        public CustomViewWrapper(int id, CustomViewListener listener) {
            this.viewId = id;
            this.listener = listener;
        }
    }

    /**
     * Fallback width and height for the privacy check box, used by getPrivacyCheckSize when no
     * valid size was given.
     */
    public static final int DEFAULT_CHECK_WIDTH = 9;
    public static final int DEFAULT_CHECK_HEIGTH = 9;
    /**
     * Fallback width and height for the login button, returned by getLoginBtnSize when
     * loginBtnSize is unset or malformed.
     */
    public static final int DEFAULT_BTN_LOGIN_WIDTH = 300;
    public static final int DEFAULT_BTN_LOGIN_HEIGTH = 42;

    public int statusBarColor;// 状态栏颜色
    public int navColor;// 标题栏背景颜色
    public String navReturnDrawable;// 标题栏返回按钮icon
    public String navText;// 标题栏标题内容
    public int navTextColor;// 标题文字颜色
    public int navTextSize;// 标题栏文字大小

    public boolean switchAccHidden;// 切换登录方式按钮是否隐藏
    public int switchTextColor;// 切换登录方式字体颜色
    public int switchTextSize;// 切换登录方式字体大小
    public int switchTextOffY;// 切换登录方式按钮距离底部的距离
    public String switchText;// 切换登录方式按钮文字

    public String logoDrawable;// logo图标
    public int logoOffSet;// logo相对标题栏下边缘的偏移
    public int logoHeight;// 图标高度
    public int logoWidth;// 图标宽度
    public boolean logoHidden;// 隐藏logo

    public String loginBtnImageDrawable;// 授权登录按钮背景图片
    /**
     * Expected to hold exactly two entries, width then height; any other length is ignored by
     * getLoginBtnSize in favour of the defaults.
     */
    public int[] loginBtnSize;// 授权登录按钮宽高
    public int loginBtnTextColor;// 授权登录按钮文字颜色
    public int loginBtnTextSize;// 授权登录按钮文字大小
    public String loginBtnText;// 授权登录按钮文字
    public int loginBtnOffSetY;// 授权登录按钮相对导航栏下边缘偏移

    public int numberColor;// 认证号码文字颜色
    public int numberSize;// 认证号码文字大小
    public int numberFieldOffSetY;// 认证号码文字相对顶布局栏下边缘偏移
    public int sloganOffSetY;// 认证品牌标识相对于状态栏下边缘偏移

    /**
     * First clause name shown in the privacy line, paired with clauseUrl; the Builder sets it
     * through clauseName, not a setter with this field's name.
     */
    public String clauseContent;

    public String clauseUrl;

    /**
     * Second clause name, paired with clauseUrlTwo and set through Builder.clauseName2.
     */
    public String clauseContentTwo;

    public String clauseUrlTwo;

    /**
     * Separate clause name and link set through ctccClauseName and ctccClauseUrl, kept apart from
     * the two general clauses.
     */
    public String ctccClauseContent;
    public String ctccClauseUrl;

    /**
     * Set through Builder.ctccClauseTitle, so a search for a setter named after this field finds
     * nothing.
     */
    public String clauseDefaultContent;

    /**
     * Words placed around the clause names in the privacy line, stored as the exact array given to
     * the varargs setter.
     */
    public String[] auxiliaryPrivacyWords;


    public String privacyUnCheckImg;// 授权协议选中前背景图片
    public String privacyCheckImg;// 授权协议选中后背景图片
    public int privacyCheckDrawable;// 选择框图片
    /**
     * Same two-entry width and height rule as loginBtnSize, enforced only when read through
     * getPrivacyCheckSize.
     */
    public int[] privacyCheckSize;// 授权协议选中框大小
    public boolean privacyChecked;// 默认勾选框状态
    public int privacyOffYBottom;//隐私条款距离底部的距离
    public int privacyTextColor;// 条款文字字体颜色
    public int privacyTextSize;//条款文字字体大小
    public int customClauseColor;//自定义隐私条款文字颜色

    //自定义隐私条款
    public List<CustomViewWrapper> customViewCtccWrapperList;

    //自定义布局View
    public View customView;
    //自定义布局使用id获取
    public String customViewId;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getNavColor() {
        return navColor;
    }

    public String getNavReturnDrawable() {
        return navReturnDrawable;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public int getSwitchTextColor() {
        return switchTextColor;
    }

    public int getSwitchTextSize() {
        return switchTextSize;
    }

    public int getSwitchTextOffY() {
        return switchTextOffY;
    }

    public String getSwitchText() {
        return switchText;
    }

    public String getLogoDrawable() {
        return logoDrawable;
    }

    public int getLogoOffSet() {
        return logoOffSet;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public String getLoginBtnImageDrawable() {
        return loginBtnImageDrawable;
    }

    public int[] getLoginBtnSize() {
        // Returns the caller's own array, so changes made to it show up in this config; for
        // example {320, 48} comes back unchanged.
        if (loginBtnSize != null && loginBtnSize.length == 2) {
            return loginBtnSize;
        }
        // Reached when the size is null or has a length other than two, such as {280}; a new {300,
        // 42} array is made on each call, so editing it does not persist.
        return new int[]{DEFAULT_BTN_LOGIN_WIDTH, DEFAULT_BTN_LOGIN_HEIGTH};
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public int getLoginBtnOffSetY() {
        return loginBtnOffSetY;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumberFieldOffSetY() {
        return numberFieldOffSetY;
    }

    public int getSloganOffSetY() {
        return sloganOffSetY;
    }

    public String getPrivacyUnCheckImg() {
        return privacyUnCheckImg;
    }

    public String getPrivacyCheckImg() {
        return privacyCheckImg;
    }

    public int getPrivacyCheckDrawable() {
        return privacyCheckDrawable;
    }

    public int[] getPrivacyCheckSize() {
        // For example {12, 12} is returned as given, while null or {12} gives a new {9, 9}.
        if (privacyCheckSize != null && privacyCheckSize.length == 2) {
            return privacyCheckSize;
        }
        return new int[]{DEFAULT_CHECK_WIDTH, DEFAULT_CHECK_HEIGTH};
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public String getClauseContent() {
        return clauseContent;
    }

    public String getClauseUrl() {
        return clauseUrl;
    }

    public String getClauseContentTwo() {
        return clauseContentTwo;
    }

    public String getClauseUrlTwo() {
        return clauseUrlTwo;
    }

    public String getCtccClauseContent() {
        return ctccClauseContent;
    }

    public String getCtccClauseUrl() {
        return ctccClauseUrl;
    }

    public String getClauseDefaultContent() {
        return clauseDefaultContent;
    }

    public String[] getAuxiliaryPrivacyWords() {
        return auxiliaryPrivacyWords;
    }

    public int getPrivacyOffYBottom() {
        return privacyOffYBottom;
    }

    public int getPrivacyTextColor() {
        return privacyTextColor;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    /**
     * May be null when addCustomView was never called; otherwise it holds the wrappers in the
     * order they were added.
     */
    public List<CustomViewWrapper> getCustomViewCtccWrapperList() {
        return customViewCtccWrapperList;
    }

    public View getCustomView() {
        return customView;
    }

    public String getCustomViewId() {
        return customViewId;
    }

    public int getCustomClauseColor() {
        return customClauseColor;
    }

    /**
     * Copies the builder's values field by field; nothing is validated here, so malformed sizes
     * are only corrected later by the size getters.
     */
    public UIConfig(Builder builder) {
        this.statusBarColor = builder.statusBarColor;
        this.navColor = builder.navColor;

        this.navReturnDrawable = builder.navReturnDrawable;
        this.navText = builder.navText;
        this.navTextColor = builder.navTextColor;
        this.navTextSize = builder.navTextSize;

        this.switchAccHidden = builder.switchAccHidden;
        this.switchTextColor = builder.switchTextColor;
        this.switchTextSize = builder.switchTextSize;
        this.switchTextOffY = builder.switchTextOffY;
        this.switchText = builder.switchText;

        this.logoDrawable = builder.logoDrawable;

        this.loginBtnImageDrawable = builder.loginBtnImageDrawable;
        // Shared with the builder rather than copied, and may still be null, since the builder
        // sets no default size.
        this.loginBtnSize = builder.loginBtnSize;
        this.loginBtnTextColor = builder.loginBtnTextColor;
        this.loginBtnTextSize = builder.loginBtnTextSize;
        this.loginBtnText = builder.loginBtnText;

        this.numberColor = builder.numberColor;
        this.numberSize = builder.numberSize;
        this.numberFieldOffSetY = builder.numberFieldOffSetY;
        this.loginBtnOffSetY = builder.loginBtnOffSetY;
        this.sloganOffSetY = builder.sloganOffSetY;

        this.logoOffSet = builder.logoOffSet;
        this.logoHeight = builder.logoHeight;
        this.logoWidth = builder.logoWidth;
        this.logoHidden = builder.logoHidden;

        this.privacyOffYBottom = builder.privacyOffYBottom;
        this.privacyUnCheckImg = builder.privacyUnCheckImg;
        this.privacyCheckImg = builder.privacyCheckImg;
        this.privacyCheckDrawable = builder.privacyCheckDrawable;
        this.privacyCheckSize = builder.privacyCheckSize;
        this.privacyChecked = builder.privacyChecked;
        this.privacyTextColor = builder.privacyTextColor;

        this.privacyTextSize = builder.privacyTextSize;
        this.clauseContent = builder.clauseContent;
        this.clauseUrl = builder.clauseUrl;
        this.clauseContentTwo = builder.clauseContentTwo;
        this.clauseUrlTwo = builder.clauseUrlTwo;
        this.customClauseColor = builder.customClauseColor;
        // The same list object the builder holds, so a later addCustomView on that builder also
        // changes this already-built config.
        this.customViewCtccWrapperList = builder.customViewCtccWrapperList;
        this.customView = builder.customView;
        this.customViewId = builder.customViewId;

        this.auxiliaryPrivacyWords = builder.auxiliaryPrivacyWords;
        this.clauseDefaultContent = builder.clauseDefaultContent;
        this.ctccClauseUrl = builder.ctccClauseUrl;
        this.ctccClauseContent = builder.ctccClauseContent;
    }

    /**
     * UIConfig Builder 帮助类
     */
    public final static class Builder {
        /**
         * Defaults used when a setter is not called; fields with no setter, such as navTextColor,
         * logoOffSet, logoWidth, logoHeight and the privacy check images, can still be assigned
         * directly because they are public.
         */
        public int statusBarColor = Color.WHITE;// 状态栏颜色
        public int navColor = Color.WHITE;// 标题栏背景颜色
        public String navText = "登录";// 标题栏标题内容
        public int navTextColor = Color.BLACK;// 标题栏文字颜色
        public String navReturnDrawable = "authbase_arrow_left";// 标题栏返回按钮icon
        public int navTextSize = 20;// 标题栏文字大小

        public String logoDrawable = "";// logo图标
        public int logoOffSet = 100;// logo相对标题栏下边缘的偏移
        public int logoHeight = 71;// logo图片高度
        public int logoWidth = 71;// logo图片宽度
        public boolean logoHidden = false;// 隐藏logo

        public boolean switchAccHidden = false;// 切换登录方式按钮是否隐藏
        /**
         * Colors here and below are packed ARGB ints; a leading 0xff gives full opacity.
         */
        public int switchTextColor = 0xff8b8f93;// 切换登录方式字体颜色
        public int switchTextSize = 14;// 切换登录方式字体大小
        public int switchTextOffY = 320;// 切换登录方式按钮距离底部的距离
        public String switchText = "手机号登录";// 切换登录方式按钮文字

        public String loginBtnImageDrawable =
                "authbase_auth_btn_login_selector";// 授权登录按钮背景图片
        /**
         * Left null on purpose so getLoginBtnSize supplies the default width and height.
         */
        public int[] loginBtnSize;// 授权登录按钮大小
        public int loginBtnTextColor = 0xffffffff;// 授权登录按钮文字颜色
        public int loginBtnTextSize = 20;// 授权登录按钮文字大小
        public String loginBtnText = "本机号码一键登录";// 授权登录按钮文字
        public int loginBtnOffSetY = 260;// 授权登录按钮相对导航栏下边缘偏移

        public int numberColor = Color.BLACK;// 认证号码文字颜色
        public int numberSize = 30;// 认证号码文字大小
        public int numberFieldOffSetY = 160;// 认证号码文字相对顶布局栏下边缘偏移
        public int sloganOffSetY = 240;// 认证品牌标识相对于状态栏下边缘偏移

        public String privacyUnCheckImg =
                "authbase_account_auth_privacy_uncheck";// 授权协议选中前背景图片
        public String privacyCheckImg = "authbase_account_auth_privacy_checked";// 授权协议选中后背景图片
        /**
         * Holds a resource id rather than the name string used by the neighbouring image fields.
         */
        public int privacyCheckDrawable = R.drawable.auth_base_privacy_check_drawable;
        /**
         * Null until checkBoxWidthHeight is called, which makes getPrivacyCheckSize return the
         * default size.
         */
        public int[] privacyCheckSize;// 授权协议选中框大小
        /**
         * The privacy box starts ticked unless privacyChecked(false) is called.
         */
        public boolean privacyChecked = true;// 默认勾选框状态
        /**
         * Has no initializer, so it is 0 unless privacyOffYBottom is called.
         */
        public int privacyOffYBottom; // 隐私协议条距底部的距离
        public int privacyTextColor = 0xff666666;// 条款文字字体颜色
        public int privacyTextSize = 12;//条款文字字体大小
        public int customClauseColor = 0xff0085d0;//自定义隐私条款文字颜色

        /**
         * The clause names and links below stay null unless their setters are called.
         */
        public String clauseContent;

        public String clauseUrl;

        public String clauseContentTwo;

        public String clauseUrlTwo;

        public String ctccClauseContent;
        public String ctccClauseUrl;

        public String clauseDefaultContent;

        public String[] auxiliaryPrivacyWords;


        public List<CustomViewWrapper> customViewCtccWrapperList;

        public View customView;

        public String customViewId;

        /**
         * Registers a click listener for a view id; calls append in order, and the same id added
         * twice gives two entries.
         */
        public Builder addCustomView(int viewId, CustomViewListener listener) {
            // Creates the list only on first use, so a builder that never adds a custom view
            // leaves the list null.
            if (customViewCtccWrapperList == null) {
                this.customViewCtccWrapperList = new ArrayList<>();
            }
            this.customViewCtccWrapperList.add(new CustomViewWrapper(viewId, listener));
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder navColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder navReturnDrawable(String navReturnDrawable) {
            this.navReturnDrawable = navReturnDrawable;
            return this;
        }

        public Builder navText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder sloganOffSetY(int sloganOffSetY) {
            this.sloganOffSetY = sloganOffSetY;
            return this;
        }

        public Builder logoDrawable(String logoDrawable) {
            this.logoDrawable = logoDrawable;
            return this;
        }

        public Builder logoHidden(boolean logoHidden) {
            this.logoHidden = logoHidden;
            return this;
        }

        public Builder numberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder numberSize(int numberSize) {
            this.numberSize = numberSize;
            return this;
        }

        public Builder numberFieldOffSetY(int numberFieldOffSetY) {
            this.numberFieldOffSetY = numberFieldOffSetY;
            return this;
        }

        public Builder loginBtnSize(int[] loginBtnSize) {
            this.loginBtnSize = loginBtnSize;
            return this;
        }

        public Builder loginBtnTextColor(int loginBtnTextColor) {
            this.loginBtnTextColor = loginBtnTextColor;
            return this;
        }

        public Builder loginBtnTextSize(int loginBtnTextSize) {
            this.loginBtnTextSize = loginBtnTextSize;
            return this;
        }

        public Builder loginBtnText(String loginBtnText) {
            this.loginBtnText = loginBtnText;
            return this;
        }

        public Builder loginBtnImageDrawable(String loginBtnImageDrawable) {
            this.loginBtnImageDrawable = loginBtnImageDrawable;
            return this;
        }

        public Builder loginBtnOffSetY(int loginBtnOffSetY) {
            this.loginBtnOffSetY = loginBtnOffSetY;
            return this;
        }

        public Builder switchAccHidden(boolean switchAccHidden) {
            this.switchAccHidden = switchAccHidden;
            return this;
        }

        public Builder switchText(String switchText) {
            this.switchText = switchText;
            return this;
        }

        public Builder switchTextColor(int switchTextColor) {
            this.switchTextColor = switchTextColor;
            return this;
        }

        public Builder switchTextSize(int switchTextSize) {
            this.switchTextSize = switchTextSize;
            return this;
        }

        /**
         * Method name differs from the field it sets, switchTextOffY.
         */
        public Builder switchTextOffSetY(int switchTextOffY) {
            this.switchTextOffY = switchTextOffY;
            return this;
        }

        public Builder privacyChecked(boolean privacyChecked) {
            this.privacyChecked = privacyChecked;
            return this;
        }

        public Builder privacyOffYBottom(int privacyOffYBottom) {
            this.privacyOffYBottom = privacyOffYBottom;
            return this;
        }

        public Builder customClauseColor(int customClauseColor) {
            this.customClauseColor = customClauseColor;
            return this;
        }

        public Builder privacyTextColor(int privacyTextColor) {
            this.privacyTextColor = privacyTextColor;
            return this;
        }

        public Builder privacyTextSize(int privacyTextSize) {
            this.privacyTextSize = privacyTextSize;
            return this;
        }

        /**
         * Sets clauseContent; clauseName2 and clauseUrl2 below fill the second clause pair the
         * same way.
         */
        public Builder clauseName(String clauseContent) {
            this.clauseContent = clauseContent;
            return this;
        }

        public Builder clauseUrl(String clauseUrl) {
            this.clauseUrl = clauseUrl;
            return this;
        }

        public Builder clauseName2(String clauseContentTwo) {
            this.clauseContentTwo = clauseContentTwo;
            return this;
        }

        public Builder clauseUrl2(String clauseUrlTwo) {
            this.clauseUrlTwo = clauseUrlTwo;
            return this;
        }

        public Builder privacyCheckDrawable(int privacyCheckDrawable) {
            this.privacyCheckDrawable = privacyCheckDrawable;
            return this;
        }

        /**
         * Sets clauseDefaultContent, not a field named after the method.
         */
        public Builder ctccClauseTitle(String clauseDefaultContent) {
            this.clauseDefaultContent = clauseDefaultContent;
            return this;
        }

        public Builder ctccClauseName(String ctccClauseContent) {
            this.ctccClauseContent = ctccClauseContent;
            return this;
        }

        public Builder ctccClauseUrl(String ctccClauseUrl) {
            this.ctccClauseUrl = ctccClauseUrl;
            return this;
        }

        /** Width and height of the privacy check box, in dp. */
        public Builder checkBoxWidthHeight(int width, int height) {
            // Always stores a new two-entry array, so getPrivacyCheckSize returns exactly these
            // values; for example (14, 14) gives {14, 14}.
            this.privacyCheckSize = new int[]{width, height};
            return this;
        }

        /** A full-screen custom view and the name of its layout. */
        public Builder customView(View customView, String customViewId) {
            // The view and its id string are stored together, and a later call replaces both.
            this.customView = customView;
            this.customViewId = customViewId;
            return this;
        }

        /** Prefix, joiner(s) and suffix words around the clause names in the privacy line. */
        public Builder auxiliaryPrivacyWords(String... words) {
            // Stores the varargs array itself; calling with no arguments stores an empty array,
            // not null.
            this.auxiliaryPrivacyWords = words;
            return this;
        }

        /**
         * Can be called more than once; each config gets its own field copies but shares the
         * builder's arrays, list and View.
         */
        public UIConfig build() {
            return new UIConfig(this);
        }
    }

}
