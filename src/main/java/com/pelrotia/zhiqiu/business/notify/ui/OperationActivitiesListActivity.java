/*
 * Screen that lists operation activity sessions of one type, chosen by whoever calls launch.
 * launch packs the type into the intent, and onCreate reads it back and hands it to the presenter.
 * onCreate then lets the presenter set up the recycler view and shows the type's title on the
 * title bar. startLoadData asks the presenter for loadData(0). The list-view callbacks
 * setCanLoadMore, stopRefresh and onNotifyBannerLoaded update the list state and show the banner.
 */
package com.pelrotia.zhiqiu.business.notify.ui;

import android.os.Bundle;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.OperationActivitiesListPresenter;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;

import ui.profile.NotifyBannerListView;
import ui.profile.NotifyBannerViewHelper;
import app.ui.util.ViewUtils;
import app.databinding2.RecyclerTitleBinding2;

public class OperationActivitiesListActivity extends BaseMVPActivity<OperationActivitiesListPresenter, RecyclerTitleBinding2>
        implements NotifyBannerListView {

    public static void launch(OperationActivitySessionEntity.Type type) {
        Bundle bundle = new Bundle();
        // 以序号传递类型，打开时再用 Type.of 还原
        bundle.putInt("key_type", type.ordinal());
        // The activity is started from the application context, so launch needs no activity
        // reference.
        ViewUtils.startActivity(ViewUtils.appContext, bundle, OperationActivitiesListActivity.class, new int[0]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_activities_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setClickListener(binding.titleBar.getLeftView(), view -> onBackPressed());
        // When the extra is missing, 0 goes to Type.of, the same ordinal the first enum constant
        // carries.
        OperationActivitySessionEntity.Type type = OperationActivitySessionEntity.Type.of(getIntent().getIntExtra("key_type", 0));
        presenter.setType(type);
        presenter.initActivitiesRecyclerView(binding.recyclerView);
        binding.titleBar.titleView.setText(type.title);
    }

    @Override
    public void startLoadData() {
        presenter.loadData(0);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Ends any pending load-more before setting whether another page may load.
        binding.recyclerView.stopLoadMore();
        binding.recyclerView.setCanLoadMore(canLoadMore);
    }

    @Override
    public void stopRefresh() {
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void onNotifyBannerLoaded(HomeNotifyBannerEntity briefEntity) {
        NotifyBannerViewHelper.showNotifyBanner(this, briefEntity);
    }
}
