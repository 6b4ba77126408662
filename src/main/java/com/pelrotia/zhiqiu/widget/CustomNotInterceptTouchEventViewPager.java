/*
 * View pager that never intercepts touches from its children, so a gesture starting on a child
 * goes to that child. The pager only acts on events that no child consumes, through its own touch
 * handling.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomNotInterceptTouchEventViewPager extends ViewPager {

    public CustomNotInterceptTouchEventViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomNotInterceptTouchEventViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    public void setIntercept(boolean shouldIntercept) {
    }
}
