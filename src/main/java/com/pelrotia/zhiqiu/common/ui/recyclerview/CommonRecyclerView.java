/*
 * Wraps a RecyclerView in a pull-to-refresh layout and adds load-more paging on top of it. The
 * constructor creates the RecyclerView, fills the layout with it and attaches a scroll listener.
 * Every downward scroll, and every return to idle, runs checkLoadMore, which fires
 * loadMoreListener once the last visible item nears the end of the list. isLoadingMore is the
 * shared gate: checkLoadMore sets it, and only finishLoadMore clears it (stopLoadMore and
 * loadMoreComplete also reach it), so callers must call one of them after each page arrives. Pull
 * refreshes reach pullRefreshListener through onPullRefresh.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.refresh.ActionCallback;
import app.ui.refresh.RefreshListener;
import app.ui.refresh.RefreshRecyclerHolder;

/**
 * Recyclerview的封装
 */

public class CommonRecyclerView extends CustomSwipeRefreshLayout {

    /**
     * Run by checkLoadMore when the end of the list is near; null is allowed.
     */
    public ActionCallback loadMoreListener;
    public RecyclerView recyclerView;
    public boolean isLoadingMore;
    public RefreshListener pullRefreshListener;
    /**
     * Number of spans of a staggered grid, read in setLayoutManager; it stays 0 for a linear
     * manager, which shrinks the load-more margin in checkLoadMore to the fixed item count.
     */
    public int spanCount;

    public CommonRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * For a staggered grid this returns the largest of the per-span first positions, e.g. spans at
     * [4, 7] give 7, and 0 when every span reports -1; a manager of neither kind gives -1.
     */
    public int getFirstVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int max = 0;
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }
        return -1;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        setLoadMoreEnable(canLoadMore);
    }

    public void setCanRefresh(boolean canRefresh) {
        setRefreshEnable(canRefresh);
    }

    /**
     * Only a staggered grid updates spanCount; any other manager leaves the previous value in
     * place.
     */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
        if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
    }

    public void setLoadMoreListener(ActionCallback listener) {
        this.loadMoreListener = listener;
    }

    public void setPullRefreshListener(RefreshListener pullRefreshListener) {
        this.pullRefreshListener = pullRefreshListener;
    }

    /**
     * Both constructors end here. Item change animations are turned off, and a
     * RefreshRecyclerHolder built on this layout is registered as the pull-refresh listener.
     */
    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setItemAnimator(null);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.addOnScrollListener(new CommonScrollListener());
        RefreshRecyclerHolder holder = new RefreshRecyclerHolder(this);
        setOnPullRefreshListener(holder);
    }

    /**
     * Inner class so it can call checkLoadMore on the enclosing view.
     */
    public class CommonScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
            // A final check once scrolling stops, at the position the list settled on.
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                checkLoadMore();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            // 如果是向上滚动
            if (dy <= 0) {
                return;
            }
            checkLoadMore();
        }
    }

    /**
     * Returns early when there is no layout manager. Worked example with a linear manager
     * (spanCount 0) and 20 items: the test is lastPosition + 1 >= 17, so loading starts once item
     * 16 is visible. With a two-span staggered grid it is lastPosition + 5 >= 17, which starts
     * loading from item 12.
     */
    public void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        int lastPosition = getLastVisibleItemPosition(layoutManager);
        if (loadMoreEnabled) {
            boolean result = false;
            if (!isLoadingMore) {
                // near the end: within two rows of spans plus three items
                result = (lastPosition + spanCount * 2 + 1) >= (itemCount - 3);
            }
            if (result) {
                // The flag is set before the listener runs, and even without a listener, so no
                // further checks pass until finishLoadMore, also one the listener calls at once.
                isLoadingMore = true;
                if (loadMoreListener != null) {
                    loadMoreListener.execute();
                }
            }
        }
    }

    /**
     * Same reduction as getFirstVisibleItemPosition: a staggered grid reports the largest last
     * position across its spans, e.g. [9, 11] gives 11.
     */
    public int getLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = 0;
            for (int i : lastPositions) {
                if (i > max) {
                    max = i;
                }
            }
            return max;
        }
        return -1;
    }

    /**
     * Clip-to-padding is turned off so items scroll through the padding instead of being cut off
     * at its edge.
     */
    public void setRecyclerPadding(int left, int top, int right, int bottom) {
        getRecyclerView().setPadding(left, top, right, bottom);
        getRecyclerView().setClipToPadding(false);
    }

    /**
     * Clears the parent's load-more indicator and reopens the gate, so the next scroll near the
     * end can request another page.
     */
    public void finishLoadMore() {
        setLoadMore(false);
        isLoadingMore = false;
    }

    /**
     * Called by the parent layout on a pull refresh; it does nothing when no listener is set.
     */
    @Override
    public void onPullRefresh() {
        if (pullRefreshListener != null) {
            pullRefreshListener.onRefresh();
        }
    }

    public void stopLoadMore() {
        finishLoadMore();
    }

    public void loadMoreComplete() {
        finishLoadMore();
    }

    /**
     * Reports the inherited loadMoreEnabled flag, the same one checkLoadMore tests.
     */
    public boolean canLoadMore() {
        return loadMoreEnabled;
    }

    public int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        return getLastVisibleItemPosition(layoutManager);
    }
}
