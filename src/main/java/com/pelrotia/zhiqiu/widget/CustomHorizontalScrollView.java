/*
 * Horizontal scroll view that reports each change of its horizontal scroll offset to an optional
 * callback, after the base class has handled the change.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import app.core.SingleCallback;

/**
 * 滚动监听
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public SingleCallback<Integer> scrollCallback;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // Only the new left offset in pixels is passed and the vertical values are dropped;
            // nothing is reported while the callback is null.
            scrollCallback.accept(l);
        }
    }

    public void setScrollCallback(SingleCallback<Integer> scrollCallback) {
        this.scrollCallback = scrollCallback;
    }
}
