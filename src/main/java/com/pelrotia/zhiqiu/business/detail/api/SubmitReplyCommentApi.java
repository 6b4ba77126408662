/*
 * Describes the request that posts a reply to a comment. It carries the content, the images, the
 * feed id and fields naming the comment, reply and user being answered. The community flag is
 * fixed in the constructor and decides both the endpoint and which field setReplyId fills.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.annotation.ApiFlag;
import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 添加回复评论
 */
public class SubmitReplyCommentApi implements ApiRequest {

    public String cid;
    public String replyId;
    public String images;
    public String content;
    @ApiParam("feedid")
    public String feedId;

    /**
     * These three fields identify what is being replied to, and each is set only through its own
     * setter.
     */
    public String beReplyCid;
    public String beReplyReplyId;
    public String beReplyUid;
    @ApiFlag
    public boolean submitFromCommunity;//评论不同的接口


    public SubmitReplyCommentApi(boolean submitFromCommunity) {
        this.submitFromCommunity = submitFromCommunity;
    }


    /**
     * For community replies the id goes into cid and replyId stays null. For feed replies it goes
     * into replyId, and cid stays null because no other setter writes cid. The flag is final in
     * practice, so the same call always routes the same way on one instance.
     */
    public SubmitReplyCommentApi setReplyId(String replyId) {
        if(submitFromCommunity){
            this.cid = replyId;
        }else {
            this.replyId = replyId;
        }
        return this;
    }

    public SubmitReplyCommentApi setImages(String images) {
        this.images = images;
        return this;
    }

    public SubmitReplyCommentApi setContent(String content) {
        this.content = content;
        return this;
    }

    public SubmitReplyCommentApi setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public SubmitReplyCommentApi setBeReplyCid(String beReplyCid) {
        this.beReplyCid = beReplyCid;
        return this;
    }

    public SubmitReplyCommentApi setBeReplyReplyId(String beReplyReplyId) {
        this.beReplyReplyId = beReplyReplyId;
        return this;
    }

    public SubmitReplyCommentApi setBeReplyUid(String beReplyUid) {
        this.beReplyUid = beReplyUid;
        return this;
    }

    @Override
    public String getApi() {
        return submitFromCommunity ? "v1/comment/community/reply": "v1/comment/feed/reply";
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
