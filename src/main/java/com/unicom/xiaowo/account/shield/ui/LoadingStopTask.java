/*
 * Reverses LoadingStartTask: it stops the loading indicator and re-enables the same four login
 * controls.
 */
package com.unicom.xiaowo.account.shield.ui;

public class LoadingStopTask implements Runnable {
    public final LoginActivity activity;

    public LoadingStopTask(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void run() {
        // stopAnimation only posts the hide, so the indicator may stay visible briefly after the
        // controls are enabled.
        activity.mLoadingView.stopAnimation();
        activity.mCb_check.setEnabled(true);
        activity.mTv_switch.setEnabled(true);
        activity.mTv_agree.setEnabled(true);
        activity.mSubmitLayout.setEnabled(true);
    }
}
