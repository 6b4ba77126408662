/*
 * Request that submits a second edit of an existing feed to v1/feed/modify/index. It carries the
 * feed id, sent under the parameter name "feedid", and the edited content as one string.
 */
package com.pelrotia.zhiqiu.business.tools.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class FeedSecondEditApi implements ApiRequest {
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
