/*
 * Click callback that, on each click, shows a dialog through AppUtils.showDialog using the
 * activity held in the MoodSelectParams given at construction.
 */
package app.publish.ui;

import android.view.View;

import com.pelrotia.zhiqiu.business.tools.entity.MoodSelectParams;

import app.core.SingleCallback;
import app.common.util.AppUtils;

/**
 * 心情选择点击回调：以参数中的 activity 调用 AppUtils.showDialog
 */
public final class MoodSelectParamsCallback implements SingleCallback {

    public final MoodSelectParams params;

    public MoodSelectParamsCallback(MoodSelectParams moodSelectParams) {
        this.params = moodSelectParams;
    }

    @Override // app.core.SingleCallback
    public final void accept(Object clicked) {
        View view = (View) clicked;
        AppUtils.showDialog(params.activity);
    }
}
