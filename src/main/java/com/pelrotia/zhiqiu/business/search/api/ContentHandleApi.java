/*
 * Request that applies an admin action code to one piece of community content at
 * v1/community/admin/contentHandle, identified by both id and feedId.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public class ContentHandleApi implements ApiRequest {
    public int action;
    public String id;
    /**
     * Annotated with the all-lower-case name feedid instead of the field name feedId.
     */
    @ApiParam("feedid") public String feedId;

    public ContentHandleApi(int action, String id, String feedId) {
        this.action = action;
        this.id = id;
        this.feedId = feedId;
    }

    @Override
    public String getApi() {
        return "v1/community/admin/contentHandle";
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
