/*
 * Request for the city configuration with no parameters; it supplies only the endpoint path and
 * the two flag answers.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public final class AreaDataApi implements ApiRequest {

    @Override
    public String getApi() {
        return "v1/common/config/getCity";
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
