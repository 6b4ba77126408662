/*
 * A request that marks one feed item. The feedId field is sent as the parameter feedid. It is
 * paired with FeedDismarkApi, and both return false from abandonFailTry and true from
 * interceptByVisitor.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class FeedMarkApi implements ApiRequest {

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
