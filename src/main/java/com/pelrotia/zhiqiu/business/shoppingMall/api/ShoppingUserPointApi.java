/*
 * Request descriptor with no parameters for v1/pointsmall/points/userPoints. It returns true from
 * interceptByVisitor and false from abandonFailTry.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.api;

import app.net.config.api.ApiRequest;

public class ShoppingUserPointApi implements ApiRequest {
    @Override
    public String getApi() {
        return "v1/pointsmall/points/userPoints";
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
