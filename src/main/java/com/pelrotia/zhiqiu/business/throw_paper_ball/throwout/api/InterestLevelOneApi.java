/*
 * Fetches the top-level label list, with one class serving both the throw and pickup paths.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.api.ApiRequest;

public class InterestLevelOneApi implements ApiRequest {

    public boolean isThrow;

    public InterestLevelOneApi(boolean isThrow){
        this.isThrow = isThrow;
    }

    @Override
    public String getApi() {
        // For example, isThrow true gives v1/paperball/throw/parentLabelList and false gives the
        // pickup path.
        return isThrow ? "v1/paperball/throw/parentLabelList" : "v1/paperball/pickup/parentLabelList";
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
