/*
 * Forwards WebView chrome events to a WebViewBridge that can be swapped through
 * setJsNativeCallBack. Each forward is skipped while the bridge is null.
 */
package com.pelrotia.zhiqiu.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.bridge.WebViewBridge;

/**
 * Reports load progress and the page title to the host's bridge and hands file chooser requests to
 * it (the host answers the callback).
 */
public class GenzWebChromeClient extends WebChromeClient {
    /**
     * Read again on every callback, so a bridge swapped in later takes effect at once.
     */
    public WebViewBridge jsNativeCallBack;

    public GenzWebChromeClient(WebViewBridge jsNativeCallBack) {
        this.jsNativeCallBack = jsNativeCallBack;
    }

    public void setJsNativeCallBack(WebViewBridge jsNativeCallBack) {
        this.jsNativeCallBack = jsNativeCallBack;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (jsNativeCallBack != null) {
            jsNativeCallBack.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (jsNativeCallBack != null) {
            jsNativeCallBack.setTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // With no bridge, returning false lets the WebView cancel the chooser itself. Returning
        // true hands the duty of answering filePathCallback to the bridge.
        if (jsNativeCallBack == null) {
            return false;
        }
        jsNativeCallBack.setFileChooserCallback(filePathCallback);
        return true;
    }
}
