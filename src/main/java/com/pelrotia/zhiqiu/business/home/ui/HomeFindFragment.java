/*
 * Shows the find tab as a single refreshable recycler. HomeFindPagePresenter builds the rows and
 * runs paging, while the fragment forwards load requests and reflects the refresh and load-more
 * state.
 */
package com.pelrotia.zhiqiu.business.home.ui;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFindPagePresenter;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import ui.profile.ProfileMvpView;
import app.ui.util.ViewUtils;
import app.databinding2.SingleRecyclerBinding2;

public class HomeFindFragment extends BaseViewPagerFragment<HomeFindPagePresenter, SingleRecyclerBinding2> implements ProfileMvpView {

    @Override
    public int getLayoutResId() {
        return R.layout.single_recycler;
    }

    @Override
    public void onInflated(View inflated, Bundle savedInstanceState) {
        presenter.initHomePageRecyclerView(binding.recyclerView);
    }

    @Override
    public void startLoadData() {
        // Starts the load with 0 as its argument.
        presenter.loadHomeFindPageData(0);
    }

    @Override
    public void stopRefresh() {
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Ends the current load-more indicator first, then sets whether further pages may be
        // requested.
        binding.recyclerView.finishLoadMore();
        binding.recyclerView.setCanLoadMore(canLoadMore);
    }

    @Override
    public String title() {
        return ViewUtils.getStringById(R.string.find);
    }

    @Override
    public void doubleClickTabRefresh() {
        // A tap that arrives before a presenter exists is ignored; otherwise the spinner is shown
        // and the recycler starts its refresh.
        if (presenter == null) return;
        binding.recyclerView.setRefreshing(true);
        binding.recyclerView.startRefresh();
    }
}
