/*
 * Parameterless ApiRequest for v1/tomatoclock/history/rankingTop3UserByTime; abandonFailTry
 * returns false and interceptByVisitor returns true.
 */
package com.pelrotia.zhiqiu.business.valmeto.api;

import app.net.config.api.ApiRequest;

public class TomatoRankAvatarsApi implements ApiRequest {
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
        return "v1/tomatoclock/history/rankingTop3UserByTime";
    }
}
