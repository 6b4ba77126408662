/*
 * Forwards a click on a caller-defined view to that view's custom interface, which it finds by key
 * in the map of registered view configs.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.unicom.xiaowo.account.shield.LoginRegisterViewConfig;

import java.util.HashMap;

public class CustomViewClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final HashMap configMap;
    public final String key;
    public final Context context;

    public CustomViewClickListener(LoginActivity loginActivity,
                                   HashMap map, String key, Context context) {
        activity = loginActivity;
        configMap = map;
        this.key = key;
        this.context = context;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The config is looked up by key on each click, not at construction, and its interface
        // receives the stored context rather than the clicked view.
        VdsAgent.onClick(this, v);
        ((LoginRegisterViewConfig) configMap.get(key)).getCustomInterface().onClick(context);
    }
}
