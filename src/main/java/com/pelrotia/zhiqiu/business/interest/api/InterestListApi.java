/*
 * Describes the request for the interest list endpoint that InterestPresenter.getInterest sends,
 * with fixed answers to the retry and visitor checks.
 */
package com.pelrotia.zhiqiu.business.interest.api;

import app.net.config.api.ApiRequest;

public class InterestListApi implements ApiRequest {
    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/account/interest/list";
    }

}
