/*
 * Click handler for the back button in the agreement screen's navigation bar; it reads the
 * activity's WebView field at click time.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BackClickListener implements View.OnClickListener {
    public final AgreeMentActivity activity;

    public BackClickListener(AgreeMentActivity agreeMentActivity) {
        activity = agreeMentActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        try {
            // It steps back one page while the WebView has history; a null WebView, an empty
            // history or any exception closes the screen instead.
            if (activity.mWebView != null) {
                if (activity.mWebView.canGoBack()) {
                    activity.mWebView.goBack();
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        } catch (Exception e) {
            activity.finish();
        }
    }
}
