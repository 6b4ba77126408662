/*
 * An abstract base for double-flow paging requests. Subclasses supply only getApi, while this
 * class fixes abandonFailTry to false and interceptByVisitor to true.
 */
package com.pelrotia.zhiqiu.common.doubleflow.api;

import app.net.config.api.ApiRequest;

public abstract class BaseDoubleFlowPageApi implements ApiRequest {

    @Override
    public abstract String getApi();

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
