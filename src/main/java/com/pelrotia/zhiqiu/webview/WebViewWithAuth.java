package com.pelrotia.zhiqiu.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Bridge web view set up for the app's signed-in pages: JavaScript, DOM storage and cookies
 * (third-party ones too) are on. Subclasses extend {@link #init(Context)}, which every constructor
 * calls once.
 */
public class WebViewWithAuth extends BridgeWebView {

    public WebViewWithAuth(Context context) {
        super(context);
        init(context);
    }

    public WebViewWithAuth(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(this, true);
    }
}
