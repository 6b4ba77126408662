/*
 * Screen that lists recommended users, with pull-to-refresh and load-more. onCreate hands the
 * recycler view to the presenter, asks it to refresh and load the contact friend count, and
 * registers this screen as the title-bar listener. The left title-bar button closes the screen.
 * setCanLoadMore and stopRefresh let the list state be changed from outside.
 */
package com.pelrotia.zhiqiu.business.recommend.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.recommend.mvp.presenter.RecommendUserPresenter;

import app.list.contract.ListRefreshView;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.RecyclerTitleBarBinding9;

public class RecommendUserActivity extends BaseMVPActivity<RecommendUserPresenter, RecyclerTitleBarBinding9> implements ListRefreshView, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivity(RecommendUserActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recycler view is handed over before the refresh call below, which fills it.
        presenter.initRecyclerView(binding.recyclerView);
        presenter.refreshAndLoadContactFriendSize();
        binding.titleBar.setTitleBarListener(this);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Ends any load-more in progress before setting whether another page may load.
        binding.recyclerView.stopLoadMore();
        binding.recyclerView.setCanLoadMore(canLoadMore);
    }

    @Override
    public void stopRefresh() {
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void onLeftClick(View v) {
        ViewUtils.closeActivity(this);
    }

    public void onFloatingButtonClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
