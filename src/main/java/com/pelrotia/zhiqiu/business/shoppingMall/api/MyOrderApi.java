/*
 * Request descriptor for the points-mall order list at v1/pointsmall/order/list. It carries a
 * start value given to the constructor, and it answers true to interceptByVisitor and false to
 * abandonFailTry.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.api;

import app.net.config.api.ApiRequest;

public class MyOrderApi implements ApiRequest {
    public String start;
    public MyOrderApi(String start) {
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/pointsmall/order/list";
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
