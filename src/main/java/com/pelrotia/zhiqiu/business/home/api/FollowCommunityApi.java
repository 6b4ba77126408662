/*
 * Request with no parameters for v1/relation/followFrame/communityList; interceptByVisitor returns
 * true and abandonFailTry returns false.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;

public class FollowCommunityApi implements ApiRequest {
    @Override
    public String getApi() {
        return "v1/relation/followFrame/communityList";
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
