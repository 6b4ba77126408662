package com.pelrotia.zhiqiu.business.tools.api;

import support.app.base.infra.net.annotation.ParamName;
import support.app.base.infra.net.request.ApiRequest;

/**
 * Submits changes to an existing feed. params is passed on as the caller built it.
 */
public class FeedSecondEditApi implements ApiRequest {
    /**
     * Sent as feedid, not as the field name.
     */
    @ParamName("feedid")
    public String feedId;
    public String params;

    public FeedSecondEditApi(String feedId, String params) {
        this.feedId = feedId;
        this.params = params;
    }

    @Override
    public String getApi() {
        return "v1/feed/modify/index";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
