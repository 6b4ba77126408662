/*
 * Shows a web page, whose URL and optional title arrive as intent extras, inside a themed screen
 * with its own navigation bar. onCreate inflates the layout and takes the shared LoginThemeConfig
 * from ThemeConfigHolder. initView then styles the title, bar and back button, and loadWebView
 * configures and loads the WebView. The bar's back button (BackClickListener) and the hardware
 * back key both step back through WebView history first, and close the screen only when no history
 * is left. onStart reapplies the system bar colours on every start, and onDestroy tears the
 * WebView down and nulls the field that both back handlers check.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.core.ThemeConfigHolder;
import com.unicom.xiaowo.account.shield.res.DensityUtil;
import com.unicom.xiaowo.account.shield.res.ResourceUtil;
import com.unicom.xiaowo.account.shield.utils.Logger;

public class AgreeMentActivity extends Activity {
    public Context mContext;
    public LoginThemeConfig mLoginThemeConfig;
    public RelativeLayout mWb_layout;
    public WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // mContext is the activity itself; the ResourceUtil lookups below use it to resolve
        // resources by name.
        mContext = this;
        // initView and loadWebView catch their own exceptions, so this block mainly covers a
        // failed layout or theme lookup; finish() does not end the current call, so loadWebView
        // still runs even after initView has called finish().
        try {
            this.setContentView(ResourceUtil.getLayoutId(this, "unicom_activity_one_login_web"));
            mLoginThemeConfig = ThemeConfigHolder.getInstance().getThemeConfig();
            initView();
            loadWebView();
        } catch (Exception e) {
            Logger.error(e.getMessage());
            finish();
        }
    }


    private void initView() {
        try {
            TextView tv_title = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_nav_title"));
            // With isNavTextNormal the title comes from the theme; otherwise it comes from the
            // caller's web_title_name extra.
            if (mLoginThemeConfig.isNavTextNormal()) {
                tv_title.setText(mLoginThemeConfig.getNavWebViewText());
            } else {
                tv_title.setText(getIntent().getStringExtra("web_title_name"));
            }
            tv_title.setTextColor(mLoginThemeConfig.getNavWebViewTextColor());
            tv_title.setTextSize(mLoginThemeConfig.getNavWebViewTextSize());
            RelativeLayout nav_layout = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_nav_layout"));
            // A hidden bar skips the colour, transparency and height settings entirely, and
            // VdsAgent is told of the visibility change too.
            if (mLoginThemeConfig.isAuthNavGone()) {
                nav_layout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(nav_layout, View.GONE);
            } else {
                nav_layout.setBackgroundColor(mLoginThemeConfig.getNavColor());
                // Transparency zeroes the alpha of the colour background just set, so the bar
                // keeps its height but shows what lies behind it.
                if (mLoginThemeConfig.isAuthNavTransparent()) {
                    nav_layout.getBackground().setAlpha(0);
                }
                RelativeLayout.LayoutParams nav_params = (RelativeLayout.LayoutParams) nav_layout.getLayoutParams();
                // Theme sizes are given in dp and converted to pixels before they are stored in
                // the layout params.
                nav_params.height = DensityUtil.dp2px(mLoginThemeConfig.getAuthNavHeight());
                nav_layout.setLayoutParams(nav_params);
            }
            ImageButton ib_nav = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_nav_iv"));
            ib_nav.setBackgroundColor(Color.TRANSPARENT);
            // The back button's width, height and left offset come from the theme, and it is
            // centred vertically in the bar; its icon and the page background are drawable names
            // resolved through ResourceUtil.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ib_nav.getLayoutParams();
            params.width = DensityUtil.dp2px(mLoginThemeConfig.getReturnImgWidth());
            params.height = DensityUtil.dp2px(mLoginThemeConfig.getReturnImgHeight());
            params.leftMargin = DensityUtil.dp2px(mLoginThemeConfig.getReturnImgOffsetX());
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            ib_nav.setLayoutParams(params);
            ib_nav.setImageResource(ResourceUtil.getDrawableId(mContext, mLoginThemeConfig.getNavReturnImgPath()));
            ib_nav.setOnClickListener(new BackClickListener(this));
            mWb_layout = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_web_bg_layout"));
            mWb_layout.setBackgroundResource(ResourceUtil.getDrawableId(mContext, mLoginThemeConfig.getAuthBGImgPath()));
        } catch (Exception e) {
            Logger.error(e.getMessage());
            finish();
        }
    }


    private void loadWebView() {
        try {
            // JavaScript, DOM storage, database and app cache are turned on for the page,
            // file-scheme access is turned off and content-provider access stays on.
            mWebView = (WebView) findViewById(ResourceUtil.getId(mContext, "unicom_one_login_web"));
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);//禁用文件
            webSettings.setAllowContentAccess(true);
            webSettings.setDatabaseEnabled(true);//设置数据库缓存
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setUseWideViewPort(true);
            // A plain WebChromeClient and an AgreeMentWebViewClient handle the browser callbacks;
            // each is also handed to VdsAgent, as is the URL load below.
            WebChromeClient chromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(chromeClient);
            VdsAgent.setWebChromeClient(mWebView, chromeClient);
            mWebView.setWebViewClient(new AgreeMentWebViewClient(this));
            // The URL is the caller's web_intent extra; any failure in this method closes the
            // screen without logging.
            String web_intent = getIntent().getStringExtra("web_intent");
            mWebView.loadUrl(web_intent);
            VdsAgent.loadUrl(mWebView, web_intent);
        } catch (Exception e) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        try {
            // The WebView is detached from its parent before destroy(); if loadWebView never
            // assigned it, the exception is ignored and super.onDestroy() still runs.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            // With the field nulled, onKeyDown and BackClickListener can tell that the WebView is
            // gone.
            mWebView = null;
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Back with page history goes back one page and consumes the key.
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            // Only the first event of a held back key finishes; repeats are ignored. Other keys
            // are passed on to the default handling.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
            if (event.getRepeatCount() == 0) {
                // 返回键退出
                finish();
            }
        } catch (Exception e) {
            // On any exception the key goes to the default handling.
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * onResume是Activity显示及接触的时候有效。
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The translucent flags are added again on every start and then removed per bar only
            // when the theme gives that bar a non-zero colour, so a zero colour leaves the bar
            // translucent.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (mLoginThemeConfig.getStatusBarColor() != 0) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(mLoginThemeConfig.getStatusBarColor());
            }
            if (mLoginThemeConfig.getNavigationBarColor() != 0) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getWindow().setNavigationBarColor(mLoginThemeConfig.getNavigationBarColor()); //底部导航栏
            }
            // From API 23, isLightColor asks for dark status bar icons; setSystemUiVisibility
            // replaces the whole flag set, so the else branch clears any light flag set earlier.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mLoginThemeConfig.isLightColor()) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception e) {

        }
    }

}
