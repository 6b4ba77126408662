/*
 * Click callback that passes its stored mood data to the wrapped callback on each click, doing
 * nothing when that callback is null.
 */
package app.publish.ui;

import android.view.View;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;

import app.core.SingleCallback;

/**
 * 心情条目点击回调：把心情数据转交给外部回调
 */
public final class MoodItemCallback implements SingleCallback {

    public final SingleCallback callback;
    public final ItemMoodData moodData;

    public MoodItemCallback(SingleCallback callback2, ItemMoodData moodItem) {
        this.callback = callback2;
        this.moodData = moodItem;
    }

    @Override // app.core.SingleCallback
    public final void accept(Object clicked) {
        View view = (View) clicked;
        if (callback != null) {
            // The click argument is not forwarded; only moodData reaches the wrapped callback.
            callback.accept(moodData);
        }
    }
}
