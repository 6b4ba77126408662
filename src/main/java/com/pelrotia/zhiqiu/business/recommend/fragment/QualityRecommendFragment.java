/*
 * Shows the quality recommendation list through the double-flow fragment base, whose presenter
 * fetches the whole list in one request; the paging hooks here do nothing and report no more data,
 * so only the initial load fills the list.
 */
package com.pelrotia.zhiqiu.business.recommend.fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.recommend.mvp.presenter.QualityRecommendPresenter;
import com.pelrotia.zhiqiu.common.doubleflow.fragment.BaseDoubleFlowFragment;

import app.list.contract.ListPageView;
import app.ui.util.ViewUtils;

public class QualityRecommendFragment extends BaseDoubleFlowFragment<QualityRecommendPresenter> implements ListPageView {

    @Override
    public void startLoadData() {
        super.startLoadData();
        // The white background is set after the base class starts loading, so it sits behind the
        // cards.
        getRecyclerView().setBackgroundColor(ViewUtils.getColor(R.color.white));
    }

    @Override
    public void loadPage(int pageIndex, String pageToken) {
    }

    @Override
    public boolean hasMoreData() {
        return false;
    }
}
