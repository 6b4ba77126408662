/*
 * Base for login requests: subclasses post to the login endpoint unless they override getApi,
 * return true from abandonFailTry and false from interceptByVisitor.
 */
package com.pelrotia.zhiqiu.business.login.api;

import app.net.config.api.ApiRequest;

/**
 * description：登录授权公共Api
 */
public abstract class BaseLoginApi implements ApiRequest {

    @Override
    public String getApi() {
        return "v1/account/login/index";
    }



    @Override
    public boolean interceptByVisitor() {
        return false;
    }

    @Override
    public boolean abandonFailTry() {
        return true;
    }
}
