/*
 * A request that undoes a like on one feed item. The feedId field is sent as the parameter feedid.
 * abandonFailTry returns false and interceptByVisitor returns true.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class FeedDislikeApi implements ApiRequest {

    @ParamName("feedid")
    public String feedId;

    public FeedDislikeApi(String feedId) {
        this.feedId = feedId;
    }

    @Override
    public String getApi() {
        return "v1/like/feed/disLike";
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
