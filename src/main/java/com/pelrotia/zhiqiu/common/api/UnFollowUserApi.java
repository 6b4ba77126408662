/*
 * A request that unfollows the user whose id is passed in, sent as the parameter t_uid. It is the
 * counterpart of FollowUserApi and goes to the unFollow path.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class UnFollowUserApi implements ApiRequest {
    
    @ParamName("t_uid")
    public String userId;

    public UnFollowUserApi(String userId) {
        this.userId = userId;
    }

    @Override
    public String getApi() {
        return "v1/relation/follow/unFollow";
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
