/*
 * Parameterless ApiRequest whose path uses the v1/tomatoclock prefix rather than v1/valmeto; the
 * overrides return false and true.
 */
package com.pelrotia.zhiqiu.business.valmeto.api;

import app.net.config.api.ApiRequest;

public class TargetIconListApi implements ApiRequest {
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
        return "v1/tomatoclock/target/iconList";
    }
}
