/*
 * Starts the login screen's loading indicator and disables its check box, switch, agreement and
 * submit controls while it runs; LoadingStopTask undoes each of these steps.
 */
package com.unicom.xiaowo.account.shield.ui;

public class LoadingStartTask implements Runnable {
    public final LoginActivity activity;

    public LoadingStartTask(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void run() {
        activity.mLoadingView.startAnimation();
        activity.mCb_check.setEnabled(false);
        activity.mTv_switch.setEnabled(false);
        activity.mTv_agree.setEnabled(false);
        activity.mSubmitLayout.setEnabled(false);
    }
}
