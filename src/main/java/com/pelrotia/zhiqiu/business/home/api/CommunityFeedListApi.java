/*
 * Request for v1/relation/followFrame/communityFeedList, carrying a community id and a nextString
 * cursor, both fixed at construction.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;

public class CommunityFeedListApi implements ApiRequest {

    public String id;
    public String nextString;

    public CommunityFeedListApi(String id, String nextString) {
        this.id = id;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/relation/followFrame/communityFeedList";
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
