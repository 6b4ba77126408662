/*
 * Carries the id of the feed item to remove; the id is stored as given, including null.
 */
package com.pelrotia.zhiqiu.business.share.entity;

/**
 * 删除 首页 Item
 */
public class DeleteItemFeedEvent {

    public String feedId;

    public DeleteItemFeedEvent(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedId() {
        return feedId;
    }
}
