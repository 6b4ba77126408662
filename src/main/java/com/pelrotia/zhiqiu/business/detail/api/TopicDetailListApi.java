/*
 * Describes the request for a topic's sorted feed list, extending BaseDoubleFlowPageApi.
 * TopicCommunityDetailListApi is the variant that also takes a community id.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;

/**
 * 话题详情列表
 */

public class TopicDetailListApi extends BaseDoubleFlowPageApi {

    public String sort;//排序的类型
    public String id;
    public String nextString;

    public TopicDetailListApi(String sort, String id, String nextString) {
        this.sort = sort;
        this.id = id;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/feed/topic/feedList";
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
