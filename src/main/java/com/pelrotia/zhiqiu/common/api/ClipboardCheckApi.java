/*
 * A request for the shearplate lookup endpoint that carries a content string from the caller.
 * abandonFailTry returns false and interceptByVisitor returns true.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.api.ApiRequest;

public class ClipboardCheckApi implements ApiRequest {

    public String content;

    public ClipboardCheckApi(String content) {
        this.content = content;
    }

    @Override
    public String getApi() {
        return "v1/shearplate/index/get";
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
