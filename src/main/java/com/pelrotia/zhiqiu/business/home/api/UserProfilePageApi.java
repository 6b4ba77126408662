/*
 * Profile fetch for v1/account/profile/get; the target id field is annotated with ApiParam name
 * t_uid.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public class UserProfilePageApi implements ApiRequest {

    @ApiParam(value = "t_uid")
    public String tUid;

    public UserProfilePageApi(String tUid) {
        this.tUid = tUid;
    }

    @Override
    public String getApi() {
        return "v1/account/profile/get";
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
