/*
 * Builds a like or unlike request for a comment. The constructor fixes the direction, and chained
 * setters fill in the feed id, the comment cid, the reply cid and the community flag. getApi picks
 * one of four endpoints from the two booleans.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.annotation.ApiFlag;
import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 评论点赞与取消点赞
 */
public class CommentLikeApi implements ApiRequest {

    @ApiParam("feedid")
    public String feedId;
    public String cid;//关于beReply评论点赞加的参数 评论的cid
    public String beReplyCid;//关于beReply评论点赞加的参数 回复的Cid

    @ApiFlag
    public boolean isLike;

    @ApiFlag
    public boolean fromCommunity;

    public CommentLikeApi(boolean isLike) {
        this.isLike = isLike;
    }

    public CommentLikeApi setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public CommentLikeApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public CommentLikeApi setBeReplyCid(String beReplyCid) {
        this.beReplyCid = beReplyCid;
        return this;
    }

    public CommentLikeApi setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        return this;
    }

    /**
     * Example: fromCommunity true with isLike false gives v1/like/comment/cancelyyds, and both
     * false gives v1/like/comment/disLike. fromCommunity defaults to false, so a request only
     * reaches the community endpoints after setFromCommunity(true) has been called.
     */
    @Override
    public String getApi() {
        if (fromCommunity) {
            return isLike ? "v1/like/comment/yyds" : "v1/like/comment/cancelyyds";
        } else {
            return isLike ? "v1/like/comment/like" : "v1/like/comment/disLike";
        }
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
