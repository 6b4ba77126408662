/*
 * Request descriptor for the square's classified item list; it has no parameters, only the
 * endpoint path and the same two fixed flags as the other community requests.
 */
package com.pelrotia.zhiqiu.business.community.api;

import androidx.annotation.NonNull;

import app.net.config.api.ApiRequest;

/**
 * @description: 其他分类所有
 */
public class CommunityOtherAllApi implements ApiRequest {
    @NonNull
    @Override
    public String getApi() {
        return "v1/community/square/classifyItemList";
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
