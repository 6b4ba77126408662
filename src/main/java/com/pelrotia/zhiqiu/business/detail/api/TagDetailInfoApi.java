/*
 * Describes the request for a tag's detail info. It is keyed only by the tag id given to the
 * constructor and goes to one fixed endpoint.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 标签详情信息
 */

public class TagDetailInfoApi implements ApiRequest {

    public String id;

    public TagDetailInfoApi(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "v1/feed/label/detail";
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
