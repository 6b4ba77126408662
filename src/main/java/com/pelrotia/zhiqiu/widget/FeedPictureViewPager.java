/*
 * A ViewPager whose paging can be switched off and which reports each dispatched touch event to an
 * optional callback. With scrollable false, or on page 0 with no child views, intercept and touch
 * both return false, so the gesture passes to other views.
 */
package com.pelrotia.zhiqiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.core.SingleCallback;

public class FeedPictureViewPager extends ViewPager {

    public FeedPictureViewPager(@NonNull Context context) {
        super(context);
    }

    public FeedPictureViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent){
        if(!scrollable)
            return false;
        //阻止事件传递
        if(getCurrentItem() == 0 && getChildCount() == 0)
            return false;
        // Intercepting is left to ViewPager only when paging is allowed and there is content.
        return super.onInterceptTouchEvent(motionEvent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!scrollable)
            return false;
        // Same guard as intercept, so an empty pager also refuses direct touches.
        if(getCurrentItem() == 0 && getChildCount() == 0)
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchTouchEventCallback != null) {
            // The callback sees every event, including ones the pager later refuses, because it
            // runs before intercept and touch handling.
            dispatchTouchEventCallback.accept(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Defaults to true, so paging works until it is turned off.
     */
    public boolean scrollable = true;

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public SingleCallback<MotionEvent> dispatchTouchEventCallback;

    public void setDispatchTouchEventCallback(SingleCallback<MotionEvent> dispatchTouchEventCallback) {
        this.dispatchTouchEventCallback = dispatchTouchEventCallback;
    }
}
