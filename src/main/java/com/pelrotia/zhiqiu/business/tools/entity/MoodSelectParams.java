/*
 * Bundles what a mood picker needs: the host activity, the layout container it goes into, whether
 * a close button shows, and the callback run with the chosen mood, all built through Lombok's
 * builder.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.core.SingleCallback;
import lombok.Builder;

@Builder
public class MoodSelectParams {

    public FragmentActivity activity;
    public FrameLayout container;
    public boolean showCloseButton;
    public SingleCallback<ItemMoodData> clickItemCallback;//选择心情后的回调事件

    public MoodSelectParams(FragmentActivity activity, FrameLayout container, boolean showCloseButton, SingleCallback<ItemMoodData> clickItemCallback) {
        this.activity = activity;
        this.container = container;
        this.showCloseButton = showCloseButton;
        this.clickItemCallback = clickItemCallback;
    }

}
