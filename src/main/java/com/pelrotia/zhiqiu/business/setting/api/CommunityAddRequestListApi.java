/*
 * Request for join applications under id, starting at nextStart; both values are stored as passed,
 * null included.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public class CommunityAddRequestListApi implements ApiRequest {

    public String id;
    public String nextStart;

    /**
     * The order is id first, then the start value.
     */
    public CommunityAddRequestListApi(String id, String next_start) {
        this.id = id;
        this.nextStart = next_start;
    }

    @Override
    public String getApi() {
        return "v1/community/admin/joinApplicationList";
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
