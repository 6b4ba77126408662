/*
 * Request for a community's content-manager list at v1/community/admin/contentManagerList, keyed
 * by a type code and a community id.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class CommunityContentDescApi implements ApiRequest {
    public int type;
    public String id;
    /**
     * Paging here goes through the nextString string, not through an int start.
     */
    public String nextString;

    public CommunityContentDescApi(int type, String id, String nextString) {
        this.type = type;
        this.id = id;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/community/admin/contentManagerList";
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
