/*
 * Base for community tabs that act as a SquareView, forwarding the view's refresh and load-more
 * callbacks to the CommonRecyclerView a subclass returns from getRecyclerView. Those list
 * callbacks do nothing when that list is null, while showEmpty always hands off to
 * SquareActions.openPage.
 */
package com.pelrotia.zhiqiu.business.community.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.presenter.BasePresenter;
import app.square.view.SquareView;
import app.square.view.SquareActions;

public abstract class BaseCommunityTabFragment<P extends BasePresenter<SquareView>, Binding extends ViewDataBinding>
        extends BaseViewPagerFragment<P, Binding> implements SquareView {

    @Override
    public void onInflated(View root, Bundle savedInstanceState) {

    }

    /**
     * 双击刷新Tab数据
     */
    @Override
    public void doubleClickTabRefresh() {
        // Subclasses with no single list return null, and that turns this and the other two list
        // callbacks into no-ops.
        if (getRecyclerView() == null) {
            return;
        }
        // The refresh indicator is switched on first, so it shows while autoRefresh starts the
        // list's refresh.
        getRecyclerView().setRefreshing(true);
        getRecyclerView().autoRefresh();
    }

    /**
     * 设置是否可以加载更多
     */
    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        if (getRecyclerView() == null) {
            return;
        }
        // Any pending load-more is finished before the new flag is applied, so the footer closes
        // whether or not more pages remain.
        getRecyclerView().finishLoadMore();
        getRecyclerView().setCanLoadMore(canLoadMore);
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefresh() {
        if (getRecyclerView() == null) {
            return;
        }
        getRecyclerView().setRefreshing(false);
    }

    @Override
    public void setPageCount(int count) {
    }

    @Override
    public void showEmpty() {
        // No empty view is shown here; subclasses such as the square tab override this.
        SquareActions.openPage(this);
    }

    public abstract CommonRecyclerView getRecyclerView();
}
