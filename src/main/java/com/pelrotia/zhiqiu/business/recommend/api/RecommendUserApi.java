/*
 * Request for recommended users that carries a start value given at construction, along with a
 * fixed endpoint path and the same abandonFailTry and interceptByVisitor answers as the other
 * requests.
 */
package com.pelrotia.zhiqiu.business.recommend.api;

import app.net.config.api.ApiRequest;

public class RecommendUserApi implements ApiRequest {

    public int start;

    public RecommendUserApi(int start) {
        this.start = start;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/rec/user/index";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
