/*
 * Describes the request for a feed's detail. It picks both the endpoint and the visitor flag from
 * whether the session uid is empty.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.common.misc.SessionUtils;
import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 动态的详情信息
 */
public class FeedDetailInfoApi implements ApiRequest {

    @ApiParam("feedid")
    public String feedId;

    public FeedDetailInfoApi(String id) {
        this.feedId = id;
    }

    @Override
    public String getApi() {
        // An empty uid selects the guest endpoint; any signed-in session uses the profile endpoint
        // instead.
        return SessionUtils.isUidEmpty() ? "v1/guest/discovery/detail" : "v1/feed/profile/detail";
    }

    @Override
    public boolean interceptByVisitor() {
        // This is the only request here whose flag is not a constant: it is false when the uid is
        // empty and true otherwise.
        return !SessionUtils.isUidEmpty();
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
