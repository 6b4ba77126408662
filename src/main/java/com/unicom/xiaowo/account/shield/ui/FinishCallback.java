/*
 * LoginCallback that closes the given LoginActivity when onFinish is called.
 */
package com.unicom.xiaowo.account.shield.ui;

import com.unicom.xiaowo.account.shield.utils.callback.LoginCallback;

public class FinishCallback implements LoginCallback {

    public final LoginActivity activity;

    public FinishCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
