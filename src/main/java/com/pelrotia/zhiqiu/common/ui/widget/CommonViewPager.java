/*
 * Extends ViewPager so that paging by touch can be turned off entirely, or only inside a vertical
 * band of the page. Single-argument page changes follow a configurable smooth-scroll flag. Both
 * touch hooks check isScrollable with the event's Y before passing the event to ViewPager.
 * Interception also needs shouldIntercept, and it remembers the down X so that a lift far from it
 * is judged a swipe. The band applies only while currentPageIsLookFriends is true and
 * hasLookFriendGuide is false.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CommonViewPager extends ViewPager {

    public boolean canScroll = true;
    public boolean smoothScroll = true;
    public boolean shouldIntercept = true;
    public float downX;
    public int swipeCardStartY;
    public int swipeCardEndY;
    public boolean currentPageIsLookFriends;
    public boolean hasLookFriendGuide;

    public CommonViewPager(@NonNull Context context) {
        super(context);
    }

    public CommonViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In the band case, Y must lie strictly outside [swipeCardStartY, swipeCardEndY]. With start
     * 200 and end 800, Y 500 or exactly 200 is refused, while Y 900 passes if canScroll is true.
     */
    public final boolean isScrollable(float curY) {
        if (currentPageIsLookFriends && !hasLookFriendGuide) {
            // 如果有刷卡功能
            return canScroll && (curY < swipeCardStartY || curY > swipeCardEndY);
        } else {
            return canScroll;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean handle = false;
        try {
            float currentX = event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = currentX;
                    break;
                case MotionEvent.ACTION_UP:
                    // A lift more than 8 px from downX returns canScroll at once and skips
                    // shouldIntercept, the band test and ViewPager. For example, down at 100 and
                    // up at 90 gives 10.
                    if (Math.abs(downX - currentX) > 8) {
                        return canScroll;
                    }
                    break;
            }
            // The && chain short-circuits, so ViewPager sees the event only when both checks pass.
            // A thrown exception leaves handle false.
            if (shouldIntercept && isScrollable(event.getY()) && super.onInterceptTouchEvent(event)) {
                handle = true;
            }
        } catch (Exception ignored) {
        }
        return handle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            boolean handle = false;
            // Unlike interception, this ignores shouldIntercept, so only canScroll and the band
            // decide.
            if (isScrollable(event.getY()) && super.onTouchEvent(event)) {
                handle = true;
            }
            return handle;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setShouldIntercept(boolean shouldIntercept) {
        this.shouldIntercept = shouldIntercept;
    }

    public void setSwipeCardStartY(int swipeCardStartY) {
        this.swipeCardStartY = swipeCardStartY;
    }

    public void setSwipeCardEndY(int swipeCardEndY) {
        this.swipeCardEndY = swipeCardEndY;
    }

    public void setCurrentPageIsLookFriends(boolean currentPageIsLookFriends) {
        this.currentPageIsLookFriends = currentPageIsLookFriends;
    }

    public void setHasLookFriendGuide(boolean hasLookFriendGuide) {
        this.hasLookFriendGuide = hasLookFriendGuide;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload applies smoothScroll; callers of the two-argument form bypass it.
        setCurrentItem(item, smoothScroll);
    }

}
