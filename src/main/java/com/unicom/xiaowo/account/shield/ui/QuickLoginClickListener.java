/*
 * Quick-login button handler: login starts only when the agreement check box is ticked; otherwise
 * the theme's privacy toast text is shown and nothing else happens.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.unicom.xiaowo.account.shield.utils.ToastUtil;

public class QuickLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public QuickLoginClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The box is read at click time, so ticking it after a refused click lets the next click
        // log in.
        if (activity.mCb_check.isChecked()) {
            activity.quickLogin(activity.mContext);
        } else {
            ToastUtil.show(activity.mContext,
                    activity.mLoginThemeConfig.getPrivacyUnCheckedToastText());
        }
    }
}
