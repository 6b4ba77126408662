/*
 * Describes the request for the replies under one feed comment. It uses a no-argument constructor,
 * with chained setters for the comment cid, the feed id and the start offset.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 评论列表的数据
 */
public class ObtainReplyCommentApi implements ApiRequest {

    public String cid;
    @ApiParam("feedid")
    public String feedId;
    /**
     * Defaults to 0 when setStart is not called.
     */
    public int start;

    public ObtainReplyCommentApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public ObtainReplyCommentApi setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public ObtainReplyCommentApi setStart(int start) {
        this.start = start;
        return this;
    }

    @Override
    public String getApi() {
        // The feed counterpart of the replyList endpoint that CommunityCommentReplyListApi uses
        // for community comments.
        return "v1/comment/feed/replyList";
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
