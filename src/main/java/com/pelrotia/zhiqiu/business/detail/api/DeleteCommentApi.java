/*
 * Describes a delete-comment request. The constructor chooses between deleting a main comment and
 * deleting a reply, and chained setters add the feed id, the cid and the reply cid. getApi picks
 * the endpoint from the community flag first and then from the reply flag.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.annotation.ApiFlag;
import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 删除评论
 */
public class DeleteCommentApi implements ApiRequest {

    @ApiParam("feedid")
    public String feedId;
    public String cid;
    public String beReplyCid;//beReply参数，回复评论的cid
    public boolean deleteReplyComment;//删除主评论还是，还是回复
    @ApiFlag
    public boolean fromCommunity;

    public DeleteCommentApi(boolean deleteReplyComment) {
        this.deleteReplyComment = deleteReplyComment;

    }

    public DeleteCommentApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public DeleteCommentApi setBeReplyCid(String beReplyCid) {
        this.beReplyCid = beReplyCid;
        return this;
    }

    public DeleteCommentApi setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot take part in a chain and has to
     * be called on its own.
     */
    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
    }

    @Override
    public String getApi() {
        // fromCommunity takes priority over deleteReplyComment: when it is true, the single
        // community endpoint handles both comments and replies. Otherwise deleteReplyComment true
        // gives delReply and false gives delComment.
        return fromCommunity ?"v1/comment/community/delCommentOrReply": deleteReplyComment ? "v1/comment/feed/delReply" : "v1/comment/feed/delComment";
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
