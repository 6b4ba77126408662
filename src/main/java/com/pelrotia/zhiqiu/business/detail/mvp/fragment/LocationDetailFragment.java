/*
 * Holds one tab's query state: the sort-order type, the location id and the start index. The
 * activity sets these before attaching the fragment, and the presenter reads them back through the
 * LocationDetailView getters.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.fragment;

import com.pelrotia.zhiqiu.business.detail.mvp.presenter.LocationDetailPresenter;
import com.pelrotia.zhiqiu.common.doubleflow.fragment.BaseDoubleFlowFragment;

import app.main.core.business.detail.mvp.view.LocationDetailView;

public class LocationDetailFragment extends BaseDoubleFlowFragment<LocationDetailPresenter> implements LocationDetailView {
    public String type;
    public String id;
    public int start;

    @Override
    public String getLocationId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public void loadPage(int pageIndex, String position) {
        // Records only the page index; the position argument is ignored.
        start = pageIndex;
    }

    @Override
    public boolean hasMoreData() {
        return false;
    }
}
