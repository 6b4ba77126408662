/*
 * Describes a request to v1/relation/black/list that carries an integer start value; it answers
 * true to interceptByVisitor and false to abandonFailTry.
 */
package com.pelrotia.zhiqiu.common.simplepage.api;

import app.net.config.api.ApiRequest;

public class BlackListApi implements ApiRequest {
    public int start;

    public BlackListApi(int start) {
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/relation/black/list";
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
