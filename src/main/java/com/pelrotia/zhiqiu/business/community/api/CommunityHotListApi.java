/*
 * Request descriptor for the recommended community list; the start value given to the constructor
 * is kept in a public field alongside the endpoint path and request flags.
 */
package com.pelrotia.zhiqiu.business.community.api;

import androidx.annotation.NonNull;

import app.net.config.api.ApiRequest;

/**
 * @description: 热门
 */
public class CommunityHotListApi implements ApiRequest {

    public int start;

    public CommunityHotListApi(int start) {
        this.start = start;
    }

    @NonNull
    @Override
    public String getApi() {
        return "v1/community/rec/list";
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
