package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 能否拦截事件，传false 不能拦截，true 拦截
 */
public class CustomNestScrollView extends NestedScrollView {

    /**
     * Defaults to intercepting.
     */
    public boolean shouldIntercept = true;

    public CustomNestScrollView(Context context) {
        super(context);
    }

    public CustomNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True lets super decide, so scrolls are taken while taps still reach the children.
        // False never intercepts, so the children keep all touches.
        return shouldIntercept && super.onInterceptTouchEvent(ev);
    }

    public void setShouldIntercept(boolean shouldIntercept) {
        this.shouldIntercept = shouldIntercept;
    }
}
