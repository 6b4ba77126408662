/*
 * Describes an ApiRequest holding one target id, set only by the constructor, for the fixed path
 * v1/valmeto/target/remove; other overrides return false and true.
 */
package com.pelrotia.zhiqiu.business.valmeto.api;

import app.net.config.api.ApiRequest;

public class TargetDeleteApi implements ApiRequest {

    public String tid;

    public TargetDeleteApi(String tid) {
        this.tid = tid;
    }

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
        return "v1/valmeto/target/remove";
    }
}
