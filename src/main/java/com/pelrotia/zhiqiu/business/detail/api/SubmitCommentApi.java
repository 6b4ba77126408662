/*
 * Describes the request that posts a comment to a feed, with content, images and a cid. The
 * constructor fixes whether the request goes to the community endpoint or the feed endpoint. The
 * remaining setters return this so they can be chained.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.annotation.ApiFlag;
import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 提交评论
 */
public class SubmitCommentApi implements ApiRequest {
    public String cid;
    /**
     * A single String, so any set of images must already be joined into one value by the caller.
     */
    public String images;
    public String content ;
    @ApiParam("feedid")
    public String feedId;
    @ApiFlag
    public boolean submitFromCommunity;

    public SubmitCommentApi(boolean submitFromCommunity) {
        this.submitFromCommunity = submitFromCommunity;
    }


    public SubmitCommentApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public SubmitCommentApi setImages(String images) {
        this.images = images;
        return this;
    }

    public SubmitCommentApi setContent(String content) {
        this.content = content;
        return this;
    }

    public SubmitCommentApi setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    @Override
    public String getApi() {
        // The flag is set only in the constructor and has no setter, so a different endpoint needs
        // a new instance.
        return submitFromCommunity ?"v1/comment/community/comment" : "v1/comment/feed/comment";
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
