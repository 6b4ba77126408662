/*
 * Describes the request for a community's member list. It is built from the community id and a
 * nextString value, both passed to the constructor, and is sent to one fixed endpoint.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 获取小组成员列表
 */

public class CommunityMemberListApi implements ApiRequest {

    public String id;
    public String nextString;

    public CommunityMemberListApi(String id, String nextString) {
        this.id = id;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/community/detail/memberList";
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
