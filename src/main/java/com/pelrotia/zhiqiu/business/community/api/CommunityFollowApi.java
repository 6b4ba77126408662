/*
 * Request descriptor for the followed-items list of the community square; it carries no parameters
 * and only supplies its endpoint path and two request flags.
 */
package com.pelrotia.zhiqiu.business.community.api;

import androidx.annotation.NonNull;

import app.net.config.api.ApiRequest;

/**
 * @description: 关注数据
 */
public class CommunityFollowApi implements ApiRequest {

    @NonNull
    @Override
    public String getApi() {
        return "v1/community/square/followItemList";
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
