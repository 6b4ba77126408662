/*
 * Request descriptor for v1/pointsmall/wish/add. It carries goodsImages, goodsName and goodsUrl,
 * set by the constructor in that order, where goodsImages is a single String rather than a list.
 * It returns true from interceptByVisitor and false from abandonFailTry.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.api;

import app.net.config.api.ApiRequest;

public class SubmitWishApi implements ApiRequest {
    public String goodsImages;
    public String goodsName;
    public String goodsUrl;

    public SubmitWishApi(String goodsImages, String goodsName, String goodsUrl) {
        this.goodsImages = goodsImages;
        this.goodsName = goodsName;
        this.goodsUrl = goodsUrl;
    }

    @Override
    public String getApi() {
        return "v1/pointsmall/wish/add";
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
