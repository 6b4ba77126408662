/*
 * Keeps the agreement check box's look in step with its state by swapping its background between
 * the theme's checked and unchecked drawables.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.widget.CompoundButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.unicom.xiaowo.account.shield.res.ResourceUtil;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;

    public CheckedChangeListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // The drawable names are read from the LoginActivity's theme config on each change and
        // resolved through ResourceUtil with the activity's context.
        if (isChecked) {
            activity.mCb_check.setBackgroundResource(ResourceUtil.getDrawableId(activity.mContext, activity.mLoginThemeConfig.getCheckedImgPath()));
        } else {
            activity.mCb_check.setBackgroundResource(ResourceUtil.getDrawableId(activity.mContext, activity.mLoginThemeConfig.getUnCheckedImgPath()));
        }
    }
}
