/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, leaving
 * that gesture to the child; vertical pulls still go to the standard refresh handling. The down
 * position is stored on ACTION_DOWN, each move is compared against it, and isDragging keeps the
 * decision until the gesture ends.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 解决刷新控件与控件的颤动问题
 */

public class CustomAndroidXSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * True once the current gesture was judged horizontal; cleared on down, up and cancel.
     */
    public boolean isDragging;
    public float downY;
    public final int touchSlop;
    public float downX;

    public CustomAndroidXSwipeRefreshLayout(Context context) {
        this(context,null);
    }

    public CustomAndroidXSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downY = ev.getY();
                downX = ev.getX();
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // After the horizontal decision, every later move skips super, so a refresh can't
                // begin partway through the swipe.
                if (isDragging) {
                    return false;
                }
                float currentY = ev.getY();
                float currentX = ev.getX();
                float Xdifference = Math.abs(currentX - downX);
                float Ydifference = Math.abs(currentY - downY);
                // With a slop of 24, a move of 30 across and 10 down counts as horizontal; 30
                // across and 40 down falls through to super.
                if(Xdifference > touchSlop && Xdifference > Ydifference) {
                    // horizontal drag: let the child handle it
                    isDragging = true;
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
