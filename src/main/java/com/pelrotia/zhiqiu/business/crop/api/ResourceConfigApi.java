/*
 * Request for the camera list endpoint. It sends no fields, only the path and the same two flags
 * as the translate request.
 */
package com.pelrotia.zhiqiu.business.crop.api;

import app.net.config.api.ApiRequest;

public class ResourceConfigApi implements ApiRequest {
    @Override
    public String getApi() {
        return "v1/camera/index/list";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
