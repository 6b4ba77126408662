/*
 * A request that deletes one feed item by its id. @ParamName sends feedId under the parameter name
 * feedid. abandonFailTry returns false and interceptByVisitor returns true.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class DeleteItemFeedApi implements ApiRequest {

    @ParamName("feedid")
    public String feedId;

    public DeleteItemFeedApi(String feedId) {
        this.feedId = feedId;
    }

    @Override
    public String getApi() {
        return "v1/feed/delete/index";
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
