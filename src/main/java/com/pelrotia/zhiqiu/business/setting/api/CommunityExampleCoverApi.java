/*
 * Request for the list of example background images with no parameters; it carries no fields, only
 * the endpoint path and the two fixed flags.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public final class CommunityExampleCoverApi implements ApiRequest {

    @Override
    public String getApi() {
        return "v1/community/admin/exampleBgList";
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
