/*
 * Describes the request for a community's feed list, carrying the community id, a topic id and a
 * nextString value. All three are set once in the constructor, with no setters to change them
 * later.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 小组详情列表
 */

public class CommunityDetailListApi implements ApiRequest {

    public String id;
    public String topicId;
    public String nextString;

    public CommunityDetailListApi(String id, String topicId, String nextString) {
        this.id = id;
        this.topicId = topicId;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/community/detail/feedList";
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
