package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout with a load-more switch. A pull calls {@link #onPullRefresh()}; subclasses
 * route it to their listener.
 */
public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

    /** Load-more switch; canLoadMore and isLoading are the names other pages read it under. */
    public boolean loadMoreEnabled = true;
    public boolean canLoadMore = true;
    public boolean isLoading = true;
    /** A load-more request is running. */
    public boolean loadingMore;
    public float scale = 1f;

    public BaseSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this::onPullRefresh);
    }

    /** Called when the user pulls to refresh or {@link #startRefresh()} runs. */
    public void onPullRefresh() {
    }

    public void setOnPullRefreshListener(ChildScrollCallback callback) {
        setOnChildScrollUpCallback(callback);
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnabled = enable;
        canLoadMore = enable;
        isLoading = enable;
    }

    public void setLoadMore(boolean loading) {
        loadingMore = loading;
    }

    /** Shows the refresh indicator and runs the refresh as if the user had pulled. */
    public void startRefresh() {
        setRefreshing(true);
        onPullRefresh();
    }

    public void autoRefresh() {
        startRefresh();
    }

    /** Hides the indicator and restores its scale. */
    public void reset() {
        setRefreshing(false);
        updateScale(this, 1f);
    }

    /** Scales the refresh indicator (1 = full size, 0 = gone). */
    public static void updateScale(BaseSwipeRefreshLayout layout, float scale) {
        layout.scale = scale;
        if (layout.getChildCount() > 0) {
            View indicator = layout.getChildAt(0);
            indicator.setScaleX(scale);
            indicator.setScaleY(scale);
        }
    }

    /**
     * Decides whether the content can still scroll up, so a downward drag scrolls it instead of
     * starting a refresh. By default any scrollable child of the layout counts.
     */
    public static class ChildScrollCallback implements SwipeRefreshLayout.OnChildScrollUpCallback {
        @Override
        public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
            if (child != null && child.canScrollVertically(-1)) {
                return true;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i).canScrollVertically(-1)) {
                    return true;
                }
            }
            return false;
        }
    }
}
