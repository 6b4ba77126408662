/*
 * Discovery list request whose path and visitor flag depend on the session. With no user id it
 * uses the guest path and interceptByVisitor returns false; otherwise it uses the homepage path
 * and returns true.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.common.misc.SessionUtils;
import app.net.config.api.ApiRequest;

public class HomeFindPageApi implements ApiRequest {

    public int start;

    public HomeFindPageApi(int start) {
        this.start = start;
    }

    @Override
    public String getApi() {
        return SessionUtils.isUidEmpty() ? "v1/guest/discovery/list" : "v1/homepage/discovery/list";
    }

    @Override
    public boolean interceptByVisitor() {
        return !SessionUtils.isUidEmpty();
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
