/*
 * Request with no parameters for v1/notify/list/banner; it is the only request in this package
 * whose abandonFailTry returns true.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;

public class HomeNotifyBannerApi implements ApiRequest {
    @Override
    public String getApi() {
        return "v1/notify/list/banner";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return true;
    }
}
