/*
 * Request descriptor for v1/pointsmall/order/remove, carrying the id given at construction. It
 * answers true to interceptByVisitor and false to abandonFailTry.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.api;

import app.net.config.api.ApiRequest;

public class OrderDeleteApi implements ApiRequest {
    public String id;

    public OrderDeleteApi(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "v1/pointsmall/order/remove";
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
