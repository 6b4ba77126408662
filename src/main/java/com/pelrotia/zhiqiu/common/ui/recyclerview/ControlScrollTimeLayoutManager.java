/*
 * Replaces smooth scrolling so the target item ends up centered, at a speed tied to screen density
 * and with long distances timed as short ones. smoothScrollToPosition builds a
 * ControlSmoothScroller, hands it this manager and starts it.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ControlScrollTimeLayoutManager extends LinearLayoutManager {

    public ControlScrollTimeLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        ControlSmoothScroller scroller = new ControlSmoothScroller(recyclerView.getContext());
        scroller.layoutManager = this;
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public static class ControlSmoothScroller extends LinearSmoothScroller {
        /**
         * Must be set before the scroll starts, as smoothScrollToPosition does, because
         * computeScrollVectorForPosition reads it.
         */
        public ControlScrollTimeLayoutManager layoutManager;

        public ControlSmoothScroller(Context context) {
            super(context);
        }

        /**
         * 居中效果
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Box center minus view center, ignoring snapPreference. For a box of 0..1000 and a
            // view at 800..1000 this gives 500 - 900 = -400, shifting the view 400 pixels toward
            // the start.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * 调节每英寸像素影响
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 480 dpi this is 100 / 480, about 0.21 ms, so 1000 pixels
            // take about 209 ms.
            return 100f / displayMetrics.densityDpi;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            int maxTime = 150;
            // Distances over 600 pixels are timed as 600, so at 480 dpi a 2000-pixel scroll takes
            // about 125 ms.
            if (dx > 600) {
                dx = 600;
            }

            return super.calculateTimeForScrolling(dx);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return layoutManager.computeScrollVectorForPosition(targetPosition);
        }

    }
}
