/*
 * AppBarLayout behavior that ends a fling as soon as the bar reaches its fully expanded or fully
 * collapsed offset, instead of letting the non-touch nested scroll run past the edge. Both
 * nested-scroll callbacks let the base behavior move the bar first and then check the new offset.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollAppBarLayoutBehavior
        extends com.google.android.material.appbar.AppBarLayout.Behavior {

    public ScrollAppBarLayoutBehavior() {
        super();
    }

    public ScrollAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                                  View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // Pre-scroll passes the raw dy, so the check sees the fling's direction before the child
        // scrolls.
        stopNestedScrollAtEdge(dy, abl, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Here the unconsumed part is passed instead, which is non-zero only when the scrolling
        // child could not take all of the scroll.
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }


    public final void stopNestedScrollAtEdge(int dy, AppBarLayout abl, View target, int type) {
        // 一个比较重要的点，NestedScroll只分两种：fling和draging。这里我们只处理fling模式的
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currentOffset = this.getTopAndBottomOffset();
            // 这里很容易可以看出我们滚动到了顶部或者底部，是的就是判断currentOffset
            // 停止NestedScroll
            if (dy < 0 && currentOffset == 0) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            } else if (dy > 0 && currentOffset == -abl.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
