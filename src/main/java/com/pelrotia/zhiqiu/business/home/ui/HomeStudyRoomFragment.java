package com.pelrotia.zhiqiu.business.home.ui;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeStudyRoomPresenter;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import app.base.util.StudyRoomUtils;
import app.core.main.business.home.mvp.view.HomeStudyRoomView;
import app.core.main.common.resource.helper.string.ResourceHelper;
import app.core.main.databinding.FragmentHomeStudyRoomBinding;

public class HomeStudyRoomFragment extends BaseViewPagerFragment<HomeStudyRoomPresenter, FragmentHomeStudyRoomBinding> implements HomeStudyRoomView {

    /**
     * Static, so it needs no fragment instance.
     */
    public static void selectDayChartTab() {
        StudyRoomUtils.selectChartTab(ChartTabType.DAY);
    }

    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        presenter.initHomeStudyRoomRecyclerView(binding.recyclerView);
    }

    @Override
    public void startLoadData() {
        presenter.loadHomeStudyRoomData();
    }

    @Override
    public void setCanLoadMore(boolean can) {
        // The pending load-more is closed first, then the flag decides whether another page may be
        // requested.
        binding.recyclerView.finishLoadMore();
        binding.recyclerView.setCanLoadMore(can);
    }

    @Override
    public void refresh() {
        // Ignored while no presenter is set, so a refresh requested before one exists does
        // nothing.
        if (presenter == null) {
            return;
        }
        // The refreshing state is shown before the refresh is triggered.
        binding.recyclerView.setRefreshing(true);
        binding.recyclerView.triggerRefresh();
    }

    @Override
    public void stopRefresh() {
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public int getLayoutResId() {
        return 2131558561;
    }

    @Override
    public String title() {
        return ResourceHelper.getString(2131887034);
    }


}
