/*
 * A request for the share endpoint that carries the id, type and channel given to the constructor.
 * abandonFailTry returns false and interceptByVisitor returns true.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.api.ApiRequest;

public class AfterShareSuccessApi implements ApiRequest {
    public String id;
    public String type;
    public String channel;

    public AfterShareSuccessApi(String id, String type, String channel) {
        this.id = id;
        this.type = type;
        this.channel = channel;
    }
    @Override
    public String getApi() {
        return "v1/share/index/index";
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
