/*
 * Describes the request for a location's notes list. Unlike the community variant, it extends
 * BaseDoubleFlowPageApi and keeps its sort value in a field named type.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;

/**
 * 定位-笔记详情列表
 */

public class LocationNotesDetailListApi extends BaseDoubleFlowPageApi {

    public String type;//排序的类型
    public String id;
    public String nextString;

    public LocationNotesDetailListApi(String type, String id, String nextString) {
        this.type = type;
        this.id = id;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/geo/feed/sidFeedList";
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
