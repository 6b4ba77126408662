/*
 * Parameterless ApiRequest for v1/valmeto/use/start, the pair of the commit request's
 * v1/valmeto/use/commit path; overrides return false and true.
 */
package com.pelrotia.zhiqiu.business.valmeto.api;

import app.net.config.api.ApiRequest;

public class TomatoTaskStartApi implements ApiRequest {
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
        return "v1/valmeto/use/start";
    }
}
