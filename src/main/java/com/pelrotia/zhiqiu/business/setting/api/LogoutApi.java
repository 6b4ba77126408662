/*
 * Logout request with no parameters; it holds no user field, only the endpoint path and the two
 * fixed flag answers.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public final class LogoutApi implements ApiRequest {

    @Override
    public String getApi() {
        return "v1/account/login/logout";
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
