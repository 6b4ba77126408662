/*
 * Describes a request to v1/community/topic/communityList with a string id and a nextString value,
 * the same field shape as GoodsAllListApi but a different endpoint.
 */
package com.pelrotia.zhiqiu.common.simplepage.api;

import app.net.config.api.ApiRequest;

public class TopicCommunityListApi implements ApiRequest {
    public String id;
    public String nextString;

    public TopicCommunityListApi(String id, String nextString) {
        this.id = id;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/community/topic/communityList";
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
