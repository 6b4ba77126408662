/*
 * Hosts a paged list page whose behaviour lives in a BaseSimpleListPresenter subclass. After
 * inflation the fragment hands its recycler widget to the presenter, then answers the presenter's
 * PageListView calls about load-more state, refresh state, page position and top margin.
 */
package com.pelrotia.zhiqiu.common.simplepage.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.databinding2.RecyclerSheetBinding;
import app.pagelist.view.PageListView;
import app.pagelist.view.PageListViewHelper;
import app.page.tracking.event.PagePosition;

public abstract class BaseSimpleListFragment<P extends BaseSimpleListPresenter> extends
        BaseMVPFragment<P, RecyclerSheetBinding> implements PageListView {

    @Override
    public void onInflated(View mainView, Bundle savedInstanceState) {
        // Presenter setup runs first, so adapter, layout manager and load-more listener are in
        // place before any scroll listener from the superclass is added to the inner RecyclerView.
        presenter.initRecyclerView(binding.recyclerView);
        if (recyclerScrollListener != null)
            binding.recyclerView.recyclerView.addOnScrollListener(recyclerScrollListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_simple_list_page;
    }

    @Override
    public void setCanLoadMore(boolean isRemain) {
        if (binding == null)
            return;
        // Ends the current load-more indicator before deciding whether another page may be
        // requested. Presenter callbacks can arrive after binding is null, and the guard turns
        // them into no-ops.
        binding.recyclerView.finishLoadMore();
        binding.recyclerView.setCanLoadMore(isRemain);
    }

    @Override
    public void stopRefresh() {
        if (binding == null)
            return;
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public PagePosition getPagePosition() {
        // 所有子类没有特别指定position就用默认值
        return PageListViewHelper.getDefaultPagePosition(this);
    }

    @Override
    public int recyclerViewTopMarginDp() {
        // The base presenter uses this value as the list's top padding.
        return 20;
    }
}
