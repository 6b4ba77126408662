/*
 * A request with no parameters for the app init config endpoint. Of the shown requests, it is the
 * only one whose interceptByVisitor returns false.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.api.ApiRequest;

public class AppConfigInitApi implements ApiRequest {

    @Override
    public String getApi() {
        return "v1/common/config/appInitConfig";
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
