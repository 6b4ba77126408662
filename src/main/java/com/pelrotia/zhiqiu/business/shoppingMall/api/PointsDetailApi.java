/*
 * Request descriptor for v1/pointsmall/points/detailed, with an int type and a String start that
 * are both fixed at construction. Like the other points-mall requests, it returns true from
 * interceptByVisitor and false from abandonFailTry.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.api;

import app.net.config.api.ApiRequest;

public class PointsDetailApi implements ApiRequest {
    public int type;
    public String start;

    public PointsDetailApi(int type, String start) {
        this.type = type;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/pointsmall/points/detailed";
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
