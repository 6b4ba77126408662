/*
 * Describes the request that leaves the community whose id is given to the constructor. The
 * endpoint is fixed and no other data is carried.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 退出当前加入的小组
 */

public class ExitCommunityApi implements ApiRequest {

    public String id;

    public ExitCommunityApi(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "v1/community/detail/exit";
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
