/*
 * Describes a third-party login request. The endpoint comes from the LoginSource, and the request
 * carries the auth code, the open id (sent under the name "openid") and wbUid as fields.
 */
package com.pelrotia.zhiqiu.third.client.api;

import app.net.config.annotation.ParamName;
import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;
import app.login.LoginSource;

public class ThirdSDKLoginApi implements ApiRequest {

    /**
     * Set once from loginSource.loginApi() in the constructor and returned by getApi as the
     * request's endpoint.
     */
    @ApiParam
    public String loginApi;

    @ParamName(value = "openid")
    public String openId;

    public String wbUid;
    public String code;

    public ThirdSDKLoginApi(LoginSource loginSource, String code, String openId, String wbUid) {
        this.code = code;
        this.openId = openId;
        this.wbUid = wbUid;
        this.loginApi = loginSource.loginApi();
    }

    @Override
    public String getApi() {
        return loginApi;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return false;
    }
}
