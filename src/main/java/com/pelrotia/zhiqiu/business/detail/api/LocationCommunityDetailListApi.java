/*
 * Describes the request for a location's community feed list, carrying the sort type, the id, the
 * community id and nextString, all set in the constructor.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 小组详情列表
 */

public class LocationCommunityDetailListApi implements ApiRequest {

    public String sort;//排序的类型
    public String id;
    public String communityId;
    public String nextString;

    public LocationCommunityDetailListApi(String type, String id, String communityId, String nextString) {
        // The constructor's type argument is stored in the field named sort, not in a field called
        // type.
        this.sort = type;
        this.id = id;
        this.communityId = communityId;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/geo/community/feedList";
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
