/*
 * Describes the request for a topic's feed list within a community, carrying the sort type, the
 * topic id, the community id and nextString.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 话题详情列表
 */

public class TopicCommunityDetailListApi implements ApiRequest {

    public String sort;//排序的类型
    public String id;
    public String communityId;
    public String nextString;

    public TopicCommunityDetailListApi(String type, String id, String communityId, String nextString) {
        // The constructor's type argument is stored in the field named sort.
        this.sort = type;
        this.id = id;
        this.communityId = communityId;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/community/topic/feedList";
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
