/*
 * Describes the request for a community's administrator list, keyed only by the community id given
 * to the constructor.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 获取小组管理员列表
 */

public class CommunityManagerListApi implements ApiRequest {

    public String id;

    public CommunityManagerListApi(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "v1/community/detail/administratorsList";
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
