/*
 * Static request entry point: with and post both pass the owner to RequestFactory.requestFor and
 * return the same kind of request.
 */
package com.pelrotia.zhiqiu.common.http;

import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;

/**
 * 网络请求入口 (same as {@link RequestFactory}).
 */
public final class Http {

    private Http() {
    }

    public static ApiRequest with(Object owner) {
        return RequestFactory.requestFor(owner);
    }

    public static ApiRequest post(Object owner) {
        return RequestFactory.requestFor(owner);
    }
}
