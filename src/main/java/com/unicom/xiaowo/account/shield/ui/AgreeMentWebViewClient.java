/*
 * WebViewClient for the agreement WebView. Navigation stays with the default
 * shouldOverrideUrlLoading, the page start, finish and error callbacks do nothing, and a TLS
 * certificate error cancels the load instead of going on.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgreeMentWebViewClient extends WebViewClient {
    public final AgreeMentActivity activity;

    public AgreeMentWebViewClient(AgreeMentActivity agreeMentActivity) {
        activity = agreeMentActivity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // cancel() stops the request, so a page with a certificate error is not shown.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
