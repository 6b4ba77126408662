/*
 * Request for one page of the interest-person list at v1/rec/user/interest; its only input is the
 * int start offset, and it uses the same two flags as the other requests here.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

/**
 * 感兴趣的人列表
 */
public class AttentionInterestPersonApi implements ApiRequest {

    public int start;

    public AttentionInterestPersonApi(int start) {
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/rec/user/interest";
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
