/*
 * Request for a short profile of one user from the simpleProfile endpoint. As in the plan
 * requests, the uid field is tagged with the t_uid parameter name.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public class IMUserInfoApi implements ApiRequest {
    @ApiParam(value = "t_uid")
    public String uid;

    public IMUserInfoApi(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/im/index/simpleProfile";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
