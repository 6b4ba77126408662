/*
 * Describes the request for a tag's sorted feed list. It extends BaseDoubleFlowPageApi and carries
 * the sort type, the tag id and nextString, all fixed in the constructor.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;

/**
 * 标签的 排序列表
 */

public class TagDetailListApi extends BaseDoubleFlowPageApi {

    public String sort;//排序的类型
    public String id;
    public String nextString;

    public TagDetailListApi(String sort, String id, String nextString) {
        this.sort = sort;
        this.id = id;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/feed/label/feedList";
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
