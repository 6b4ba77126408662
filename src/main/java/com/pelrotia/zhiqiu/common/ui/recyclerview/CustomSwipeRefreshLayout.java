/*
 * Applies a horizontal-gesture filter on top of BaseSwipeRefreshLayout. Because CommonRecyclerView
 * extends this class, horizontal swipes are left to its children. ACTION_DOWN records the start
 * point, each move is measured against it, and isDragging holds the verdict until up or cancel.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 解决刷新控件与控件的颤动问题
 */

public class CustomSwipeRefreshLayout extends BaseSwipeRefreshLayout {
    public boolean isDragging;
    public float downY;
    /**
     * System touch slop for this context, scaled for screen density. A move must exceed it
     * horizontally before it counts as a swipe.
     */
    public final int touchSlop;
    public float downX;

    public CustomSwipeRefreshLayout(Context context) {
        this(context,null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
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
                if (isDragging) {
                    return false;
                }
                float currentY = ev.getY();
                float currentX = ev.getX();
                // Distances are measured from the down point, not from the previous move, so slow
                // drifts add up.
                float Xdifference = Math.abs(currentX - downX);
                float Ydifference = Math.abs(currentY - downY);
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
        // Down events and vertical or small moves reach the base class, which decides whether a
        // pull refresh begins.
        return super.onInterceptTouchEvent(ev);
    }
}
