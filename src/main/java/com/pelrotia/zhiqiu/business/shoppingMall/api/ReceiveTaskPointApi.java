/*
 * Request descriptor for the path v1/pointsmall/task/receivePoins as written, carrying the id
 * passed at construction. It returns true from interceptByVisitor and false from abandonFailTry.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.api;

import app.net.config.api.ApiRequest;

public class ReceiveTaskPointApi implements ApiRequest {
    public String id;

    public ReceiveTaskPointApi(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "v1/pointsmall/task/receivePoins";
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
