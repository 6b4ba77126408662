/*
 * Request with no fields for the hot-word list at v1/search/hotword/index; it carries only the
 * path and the two fixed flags.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class FindSearchApi implements ApiRequest {
    @Override
    public String getApi() {
        return "v1/search/hotword/index";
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
