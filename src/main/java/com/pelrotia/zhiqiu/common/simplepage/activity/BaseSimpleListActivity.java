/*
 * Gives list pages a shared frame: a layout with a title bar and a refreshable recycler view,
 * title resolution, refresh and load-more control, and a back button that finishes the page.
 * super.onCreate hands the recycler to the presenter before anything else, so subclasses call it
 * first and then start loading. Subclasses supply the title and the empty-state model, and may
 * change the top margin.
 */
package com.pelrotia.zhiqiu.common.simplepage.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.databinding2.RecyclerPageBinding4;
import app.page.tracking.event.PagePosition;
import app.pagelist.view.PageListView;
import app.pagelist.view.PageListViewHelper;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;

public abstract class BaseSimpleListActivity<P extends BaseSimpleListPresenter>
        extends BaseMVPActivity<P, RecyclerPageBinding4>
        implements PageListView, TitleBarListener {

    public abstract int getTitleResId();

    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initRecyclerView(binding.recyclerView);
        // A non-zero id is looked up as a string; 0, as the topic page returns, falls back to
        // getTitleText, which is empty by default.
        binding.titleBar.titleView.setText(getTitleResId() != 0 ? ViewUtils.getStringById(getTitleResId()) : getTitleText());

        binding.titleBar.setListener(this);
    }

    @Override
    public void stopRefresh() {
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // A load-more still in progress is closed before the flag changes.
        binding.recyclerView.stopLoadMore();
        binding.recyclerView.setCanLoadMore(canLoadMore);
    }

    @Override
    public PagePosition getPagePosition() {
        return PageListViewHelper.getDefaultPagePosition(this);
    }

    /* 以下两个复写无用，只是TitleBarListener接口实现 */
    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onLeftClick(View view) {
        // The back button on the title bar closes this page.
        ViewUtils.finishSafely(this);
    }

    @Override
    public int recyclerViewTopMarginDp() {
        // Default top margin in dp; some pages override it with 15.
        return 20;
    }

    public void onFloatingButtonClick(View view) {

    }
}
