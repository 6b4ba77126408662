/*
 * Tab page that lists the contents of one collection box, chosen by boxId, through
 * TogetherPlansPresenter. onInflated sets the list up with pull-to-refresh only. The pull gesture
 * and refreshData both go to startLoadData, which asks the presenter to load the box.
 */
package com.pelrotia.zhiqiu.business.im.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.TogetherPlansPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.util.ViewUtils;
import app.databinding2.RecyclerBinding2;

/**
 * 描述：收藏盒子
 */
public class CollectionBoxFragment extends BaseTogetherPlanTabFragment<TogetherPlansPresenter,RecyclerBinding2> {

    /**
     * Read on every load and passed to loadCollectionBoxData, so it should be assigned before
     * startLoadData runs.
     */
    public String boxId;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_collection_box;
    }

    @Override
    public String title() {
        return ViewUtils.getString(2131886728);
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override public void onInflated(View content, Bundle savedInstanceState) {
        // Load-more is off from the start; only pull-to-refresh reloads this list.
        binding.recyclerView.setCanLoadMore(false);
        binding.recyclerView.setCanRefresh(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        binding.recyclerView.setAdapter(presenter.getAdapter());
        binding.recyclerView.setPullRefreshListener(this::startLoadData);
    }

    @Override
    public void startLoadData() {
        presenter.loadCollectionBoxData(boxId);
    }

    @Override
    public void stopRefresh() {
        // Reads binding.recyclerView directly, without the null check of the base version, so it
        // relies on the binding being inflated.
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void refreshData(){
        startLoadData();
    }
}
