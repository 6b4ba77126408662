/*
 * Request for the throw matchMappingList endpoint with no fields, so only its path and two flags
 * set it apart.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.api.ApiRequest;

public class MatchLimitApi implements ApiRequest {

    @Override
    public String getApi() {
        return "v1/paperball/throw/matchMappingList";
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
