/*
 * Request for v1/relation/followFrame/list, paged by start.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;

public class HomeFollowPageApi implements ApiRequest {

    public int start;
    /**
     * Stays 0 unless setOnlyNote is called; that setter returns this so it can be chained after
     * the constructor.
     */
    public int onlyNote;

    public HomeFollowPageApi(int start) {
        this.start = start;
    }

    public HomeFollowPageApi setOnlyNote(int onlyNote) {
        this.onlyNote = onlyNote;
        return this;
    }

    @Override
    public String getApi() {
        return "v1/relation/followFrame/list";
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
