/*
 * Switch click handler: it passes code 1010 to the login activity's uploadLog, then lets
 * LoginManager handle the switch action.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.unicom.xiaowo.account.shield.core.LoginManager;

public class LoginUploadClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginUploadClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.uploadLog(activity.mContext, "1010");
        LoginManager.getInstance().onSwitchClick();
    }
}
