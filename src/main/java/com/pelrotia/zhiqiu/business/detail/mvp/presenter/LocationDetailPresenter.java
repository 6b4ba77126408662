/*
 * Builds the list API for a location tab from the view's sort type, location id and start index.
 * These are read from the view each time getApi runs, so a start index recorded by loadPage is
 * picked up.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.detail.api.LocationDetailListApi;
import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;
import com.pelrotia.zhiqiu.common.doubleflow.mvp.presenter.BaseDoubleFlowPagePresenter;

import app.main.core.business.detail.mvp.view.LocationDetailView;

public class LocationDetailPresenter extends BaseDoubleFlowPagePresenter<LocationDetailView> {
    @Override
    public BaseDoubleFlowPageApi getApi() {
        return new LocationDetailListApi(view.getType(), view.getLocationId(), view.getStart());
    }
}
