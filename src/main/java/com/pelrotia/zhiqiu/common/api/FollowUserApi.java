/*
 * A request that follows the user whose id is passed in, sent as the parameter t_uid. Unfollowing
 * uses the separate UnFollowUserApi, which has the same field mapping.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class FollowUserApi implements ApiRequest {

    @ParamName("t_uid")
    public String userId;

    public FollowUserApi(String userId) {
        this.userId = userId;
    }

    @Override
    public String getApi() {
        return "v1/relation/follow/follow";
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
