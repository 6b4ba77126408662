/*
 * Routes navigation in three steps. Web links load in place. Any other url goes first to the
 * jsbridge base client, and to the owning GenzWebView only if the base client declines. Page start
 * and finish are reported to the bridge as progress 0 and 100, around the values the chrome client
 * sends in between.
 */
package com.pelrotia.zhiqiu.webview;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import app.bridge.WebViewBridge;

/**
 * Keeps http(s) navigation inside the web view and hands every other scheme (app deep links) to
 * {@link GenzWebView#parseSchema}; page start and finish are reported to the host's bridge.
 */
public class GenzWebViewClient extends BridgeWebViewClient {
    public final GenzWebView webView;
    public WebViewBridge jsNativeCallBack;

    public GenzWebViewClient(GenzWebView webView, WebViewBridge jsNativeCallBack) {
        super(webView);
        this.webView = webView;
        this.jsNativeCallBack = jsNativeCallBack;
    }

    public void setJsNativeCallBack(WebViewBridge jsNativeCallBack) {
        this.jsNativeCallBack = jsNativeCallBack;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Converts the request to its url string so both callback forms decide the same way.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Empty urls also return false and are left to the WebView's default loading.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        // Asking the base class first keeps the bridge's own message urls away from parseSchema.
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        webView.parseSchema(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (jsNativeCallBack != null) {
            jsNativeCallBack.onProgressChanged(0);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (jsNativeCallBack != null) {
            jsNativeCallBack.onProgressChanged(100);
            // An empty title is not pushed, so it cannot overwrite one already sent by
            // onReceivedTitle.
            if (!TextUtils.isEmpty(view.getTitle())) {
                jsNativeCallBack.setTitle(view.getTitle());
            }
        }
    }
}
