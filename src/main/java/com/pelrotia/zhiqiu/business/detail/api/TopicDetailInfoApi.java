/*
 * Describes the request for a topic's detail info. Its endpoint depends on the feed kind passed to
 * the constructor.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.detail.fragment.FeedKind;
import app.net.config.api.ApiRequest;

/**
 * 话题详情信息
 */
public class TopicDetailInfoApi implements ApiRequest {

    public String id;
    public FeedKind feedEnum;

    public TopicDetailInfoApi(FeedKind feedEnum, String id) {
        this.feedEnum = feedEnum;
        this.id = id;
    }

    @Override
    public String getApi() {
        // Only FeedKind.FeedCommunity selects the community endpoint; every other kind, and null,
        // falls back to v1/feed/topic/detail.
        return feedEnum == FeedKind.FeedCommunity ? "v1/community/topic/detail" : "v1/feed/topic/detail";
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
