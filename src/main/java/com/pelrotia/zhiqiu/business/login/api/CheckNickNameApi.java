/*
 * Request carrying a nickname to the registration name-check endpoint; setNickName returns this so
 * calls can be chained.
 */
package com.pelrotia.zhiqiu.business.login.api;

import app.net.config.api.ApiRequest;

/**
 * 检测昵称
 */
public class CheckNickNameApi implements ApiRequest {
    public String nickName;

    public CheckNickNameApi setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    /**
     * Unlike the BaseLoginApi subclasses, which return true here, this request returns false.
     */
    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/account/register/nameCheck";
    }

    @Override
    public boolean interceptByVisitor() {
        return false;
    }
}
