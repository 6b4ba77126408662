/*
 * A request that creates a feed label from the name given to the constructor. abandonFailTry
 * returns false and interceptByVisitor returns true.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.api.ApiRequest;

public class TagCreateApi implements ApiRequest {

    public String name;

    public TagCreateApi(String name) {
        this.name = name;
    }

    @Override
    public String getApi() {
        return "v1/feed/label/create";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
