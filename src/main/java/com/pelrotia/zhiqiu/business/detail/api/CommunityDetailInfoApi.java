/*
 * Describes the request for a community's info. It holds the id and fr values passed to the
 * constructor and uses a fixed endpoint.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

public class CommunityDetailInfoApi implements ApiRequest {

    public String id;
    public String fr;

    public CommunityDetailInfoApi(String id, String fr) {
        this.id = id;
        this.fr = fr;
    }

    @Override
    public String getApi() {
        return "v1/community/detail/communityInfo";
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
