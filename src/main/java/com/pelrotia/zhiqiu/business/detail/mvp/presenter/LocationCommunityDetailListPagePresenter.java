/*
 * Builds the location community list request for the given nextStart cursor from the view's
 * community type, subtitle and community id.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.detail.api.LocationCommunityDetailListApi;

import app.feed.detail.contract.SubtitledItem;
import app.net.config.api.ApiRequest;

public class LocationCommunityDetailListPagePresenter extends CommunityDetailListPagePresenter<SubtitledItem> {

    @Override
    public ApiRequest getApi(String nextStart) {
        return new LocationCommunityDetailListApi(view.getCommunityType(), view.getSubtitle(), view.getCommunityId(), nextStart);
    }

}
