/*
 * A linear layout manager whose smooth scrolls center the target item and run at a density-based
 * speed. smoothScrollToPosition builds a CenterSmoothScroller and copies centerEnabled into its
 * useDefaultScroll. When that value is false, long scrolls are shortened and the scroll direction
 * comes from this manager.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 开放对中心点的控制
 */
public class ScrollCenterLayoutManager extends LinearLayoutManager {
    /**
     * Read at each smoothScrollToPosition call, so changing it affects only later scrolls;
     * centering happens either way.
     */
    public boolean centerEnabled = true;

    public ScrollCenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        return super.getExtraLayoutSpace(state);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.useDefaultScroll = centerEnabled;
        scroller.layoutManager = this;
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public boolean useDefaultScroll = true;
        public ScrollCenterLayoutManager layoutManager;

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * 居中效果
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Aligns the view's center with the box's center: a box of 0..1000 and a view at
            // 100..300 give 500 - 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * 调节每英寸像素影响
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 100f / displayMetrics.densityDpi;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            int maxTime = 150;
            // Worked example at 480 dpi: 600 pixels take 125 ms and 2000 take 417, so the result
            // is max(125, min(150, 417)) = 150. At 160 dpi, 600 pixels already take 375 ms, which
            // beats the 150 cap.
            if (!useDefaultScroll && dx > 600) {
                return Math.max(super.calculateTimeForScrolling(600),
                        Math.min(maxTime, super.calculateTimeForScrolling(dx)));
            }

            return super.calculateTimeForScrolling(dx);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The library default asks the scroller's attached layout manager; otherwise the
            // stored field is used, which smoothScrollToPosition always sets.
            if (useDefaultScroll) {
                return super.computeScrollVectorForPosition(targetPosition);
            }
            return layoutManager.computeScrollVectorForPosition(targetPosition);
        }

    }

}
