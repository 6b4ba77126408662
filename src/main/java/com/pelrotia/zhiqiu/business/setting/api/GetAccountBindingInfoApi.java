/*
 * Request for account info with no parameters; it has no fields, so every instance sends the same
 * request.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public final class GetAccountBindingInfoApi implements ApiRequest {

    @Override
    public String getApi() {
        return "v1/account/profile/accountInfo";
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
