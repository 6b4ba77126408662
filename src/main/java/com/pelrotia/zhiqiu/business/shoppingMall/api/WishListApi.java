/*
 * Request descriptor for v1/pointsmall/wish/list, holding a start value fixed at construction. It
 * returns true from interceptByVisitor and false from abandonFailTry.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.api;

import app.net.config.api.ApiRequest;

public class WishListApi implements ApiRequest {

    public String start;
    public WishListApi(String start) {
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/pointsmall/wish/list";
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
