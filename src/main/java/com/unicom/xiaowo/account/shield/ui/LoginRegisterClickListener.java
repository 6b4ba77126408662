/*
 * Register click handler: it passes code 1011 to the login activity's uploadLog, then lets
 * LoginManager handle the register action.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.unicom.xiaowo.account.shield.core.LoginManager;

public class LoginRegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginRegisterClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.uploadLog(activity.mContext, "1011");
        LoginManager.getInstance().onRegisterClick();
    }
}
