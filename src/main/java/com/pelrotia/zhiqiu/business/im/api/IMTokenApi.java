/*
 * Request for an IM token from the getToken endpoint, sending only the device id given to the
 * constructor.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.api.ApiRequest;

public class IMTokenApi implements ApiRequest {
    public String deviceId;

    public IMTokenApi(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/im/index/getToken";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
