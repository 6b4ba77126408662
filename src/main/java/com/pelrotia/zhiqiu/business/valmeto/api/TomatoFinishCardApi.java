/*
 * Parameterless ApiRequest for v1/tomatoclock/history/shareTodayCard; with no fields, only its
 * returned path string sets it apart from its siblings.
 */
package com.pelrotia.zhiqiu.business.valmeto.api;

import app.net.config.api.ApiRequest;

public class TomatoFinishCardApi implements ApiRequest {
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
        return "v1/tomatoclock/history/shareTodayCard";
    }
}
