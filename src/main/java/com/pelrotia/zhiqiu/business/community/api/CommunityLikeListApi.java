/*
 * Request descriptor for the list of liked communities, whose public start field is set through
 * the constructor; it supplies a fixed endpoint path and two fixed request flags.
 */
package com.pelrotia.zhiqiu.business.community.api;

import androidx.annotation.NonNull;

import app.net.config.api.ApiRequest;

/**
 * @description: 关注社区列表
 */
public class CommunityLikeListApi implements ApiRequest {

    public int start;

    public CommunityLikeListApi(int start) {
        this.start = start;
    }

    @NonNull
    @Override
    public String getApi() {
        return "v1/like/feed/likeCommunityList";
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
