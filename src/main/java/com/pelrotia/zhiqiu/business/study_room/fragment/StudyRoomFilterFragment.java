/*
 * Pager page that lists study rooms for a single TabFilter. On inflate, the presenter sets up the
 * recycler view. Each load, and each double-tap refresh, sets this page's filter on the presenter
 * and requests from an empty cursor. The presenter reports back through setCanLoadMore and
 * onStudyRecordLoaded.
 */
package com.pelrotia.zhiqiu.business.study_room.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.entity.TabFilter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeStudyRoomPresenter;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import ui.profile.StudyRecordView;
import ui.profile.StudyRecordViewHelper;
import app.databinding2.RecyclerListBinding8;

/**
 * 图书馆筛选项中的二级页面
 */
public class StudyRoomFilterFragment extends BaseViewPagerFragment<HomeStudyRoomPresenter, RecyclerListBinding8>
        implements StudyRecordView {

    /**
     * Filter applied on every load and also returned as the page title; it defaults to ALL.
     */
    public TabFilter tabFilter = TabFilter.ALL;

    @Override
    public int getLayoutResId() {
        return R.layout.recycler_list;
    }

    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        presenter.initHomeStudyRoomRecyclerView(binding.recyclerView);
    }


    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Finishes any pending load-more before recording whether more pages exist.
        binding.recyclerView.finishLoadMore();
        binding.recyclerView.setCanLoadMore(canLoadMore);
    }

    @Override
    public void startLoadData() {
        // Nothing is loaded while no presenter is attached.
        if (presenter == null) {
            return;
        }

        presenter.setTabFilter(tabFilter);
        presenter.loadStudyRoomDataListByTab("");
    }

    @Override
    public void doubleClickTabRefresh() {
        startLoadData();
    }

    @Override
    public String title() {
        return tabFilter.text;
    }

    @Override
    public void onStudyRecordLoaded(StudyRecordInfoEntity info) {
        // The study-record info is passed on to StudyRecordViewHelper along with this view.
        StudyRecordViewHelper.showStudyRecord(this, info);
    }
}
