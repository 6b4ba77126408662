package com.pelrotia.zhiqiu.common.api;

import app.client.core.common.http.annotation.ParamName;
import app.client.core.common.http.request.ApiRequest;

public class FeedMarkApi implements ApiRequest {

    /**
     * The feed id goes out under the key feedid, matching FeedDismarkApi so both address one feed.
     */
    @ParamName("feedid")
    public String feedId;

    public FeedMarkApi(String feedId) {
        this.feedId = feedId;
    }

    @Override
    public String getApi() {
        return "v1/mark/feed/mark";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
