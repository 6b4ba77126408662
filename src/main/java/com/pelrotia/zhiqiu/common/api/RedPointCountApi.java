/*
 * A request with no parameters for the notify red-count endpoint. abandonFailTry returns false and
 * interceptByVisitor returns true.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.api.ApiRequest;

public class RedPointCountApi implements ApiRequest {

    @Override
    public String getApi() {
        return "v1/notify/redcount/index";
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
