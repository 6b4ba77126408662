/*
 * A horizontal RecyclerView that asks for the next page once the user has scrolled past half of
 * the loaded items. loadMoreTriggered acts as a latch: checkLoadMore fires loadMoreListener once
 * and sets it, and only setCanLoadMore(true) clears it, so callers must re-arm it after each page
 * arrives. Both scroll callbacks run the same check, one when scrolling stops and one on every
 * scroll step.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ModelAdapter;
import app.ui.refresh.ActionCallback;

import com.pelrotia.zhiqiu.common.ui.recyclerview.ControlScrollTimeLayoutManager;

/**
 * 根据滚动位置加载更多的用于水平排列的列表，支持数据从左往右加载
 */
public class HorizontalLeftLoadMoreView  extends RecyclerView {

    public ModelAdapter adapter = new ModelAdapter();
    /**
     * True while a load is pending or loading is turned off; new loads are blocked while it is
     * set.
     */
    public boolean loadMoreTriggered;
    public ActionCallback loadMoreListener;

    public HorizontalLeftLoadMoreView(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalLeftLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalLeftLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemAnimator(null);
        setLayoutManager(new ControlScrollTimeLayoutManager(context,RecyclerView.HORIZONTAL,true));
        setAdapter(adapter);

        addOnScrollListener(new LoadMoreScrollListener());
    }

    @Override
    public ModelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stores the inverse: false blocks loading and true re-arms the latch, typically after a page
     * has been appended.
     */
    public void setCanLoadMore(boolean load) {
        loadMoreTriggered = !load;
    }

    public void setLoadMoreListener(ActionCallback callback) {
        this.loadMoreListener = callback;
    }

    // ==================== 加载更多相关的 ====================

    // 两种加载更多时机
    // 1.内容不足一屏：用户需要手动上滑才会滑动列表，需要在onScrollStateChanged检测滑动
    // 2.一屏不足够(也可能是用自带的滑动惯性把列表滑到了底)：用户滑动到最后，需要在onScrolled中检测滑动

    public class LoadMoreScrollListener extends OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) { //滚动停止了
                checkLoadMore(HorizontalLeftLoadMoreView.this);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // RecyclerView also calls onScrolled with zero deltas after a layout pass, so a short
            // list can trigger loading without the user scrolling.
            checkLoadMore(HorizontalLeftLoadMoreView.this);
        }
    }

    /**
     * Worked example: with 20 items, last visible position 9 gives 10 >= 10 and loads, while
     * position 8 gives 9 < 10 and waits; with 21 items the integer division still gives 10.
     */
    public static void checkLoadMore(HorizontalLeftLoadMoreView view) {
        LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            //大于列表一半的时候就加载下一页
            boolean needLoadMore =
                    !view.loadMoreTriggered && lastVisibleItemPosition + 1 >= totalItemCount / 2 ;
            if (needLoadMore) {
                if(null != view.loadMoreListener) {
                    view.loadMoreListener.execute();  //触发加载更多
                }
                // The latch is set even when no listener exists, so the trigger is used up until
                // setCanLoadMore(true) clears it.
                view.loadMoreTriggered = true;
            }
        }
    }
}
