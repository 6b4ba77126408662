/*
 * Shows a study room list inside a view pager page, with the presenter doing the loading. The list
 * view is handed to the presenter on inflate, and the pager's load call starts the home data
 * request. When the record summary arrives, the room list is requested. The remaining callbacks
 * switch the list's refresh and load-more indicators.
 */
package com.pelrotia.zhiqiu.business.home.ui;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeStudyRoomPresenter;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordShareActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;
import ui.profile.StudyRecordView;
import app.ui.util.ViewUtils;
import app.core.main.databinding.FragmentHomeStudyRoomBinding;

public class HomeStudyRoomFragment extends BaseViewPagerFragment<HomeStudyRoomPresenter, FragmentHomeStudyRoomBinding> implements StudyRecordView {

    /**
     * Static, so the share screen can open on the day chart tab without a fragment instance.
     */
    public static void selectDayChartTab() {
        StudyRecordShareActivity.launchWithTab(ChartTabType.DAY);
    }

    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        presenter.initHomeStudyRoomRecyclerView(binding.recyclerView);
    }

    @Override
    public void startLoadData() {
        presenter.loadHomeStudyRoomData();
    }

    /**
     * The record summary is only the first step here: this page shows the room list, which is
     * loaded from its first page once the summary has arrived.
     */
    @Override
    public void onStudyRecordLoaded(StudyRecordInfoEntity entity) {
        presenter.loadStudyRoomDataListByTab("");
    }

    @Override
    public void setCanLoadMore(boolean can) {
        // Ends the pending load-more indicator first, then sets whether more pages may be
        // requested.
        binding.recyclerView.finishLoadMore();
        binding.recyclerView.setCanLoadMore(can);
    }

    @Override
    public void refresh() {
        // Refresh can be requested before a presenter exists; it then does nothing.
        if (presenter == null) {
            return;
        }
        binding.recyclerView.setRefreshing(true);
        // Shows the spinner, then runs the same path a user pull would.
        binding.recyclerView.onPullRefresh();
    }

    @Override
    public void stopRefresh() {
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_alert_image_bg;
    }

    @Override
    public String title() {
        return ViewUtils.getString(2131887034);
    }


}
