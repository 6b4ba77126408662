/*
 * Parameterless ApiRequest for the path v1/valmeto/target/list, with the same constant false and
 * true answers as its siblings.
 */
package com.pelrotia.zhiqiu.business.valmeto.api;

import app.net.config.api.ApiRequest;

public class TargetListApi implements ApiRequest {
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
        return "v1/valmeto/target/list";
    }
}
