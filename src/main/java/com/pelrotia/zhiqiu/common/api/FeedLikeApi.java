/*
 * A request that likes one feed item. The feedId field is sent as the parameter feedid. It is
 * paired with FeedDislikeApi, and both return false from abandonFailTry and true from
 * interceptByVisitor.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class FeedLikeApi implements ApiRequest {

    @ParamName("feedid")
    public String feedId;

    public FeedLikeApi(String feedId) {
        this.feedId = feedId;
    }

    @Override
    public String getApi() {
        return "v1/like/feed/like";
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
