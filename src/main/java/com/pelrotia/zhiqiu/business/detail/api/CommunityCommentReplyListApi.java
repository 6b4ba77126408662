/*
 * Describes the request for the replies under a community comment, carrying the feed id, the
 * parent comment cid and the start offset, all set once in the constructor.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 获取评论回复列表
 */
public class CommunityCommentReplyListApi implements ApiRequest {

    @ApiParam("feedid")
    public String feedId;
    public int start;
    public String cid;


    /**
     * The parameter order is feedId, cid, start, while the fields are declared feedId, start, cid;
     * callers must follow the constructor's order.
     */
    public CommunityCommentReplyListApi(String feedId, String cid, int start) {
        this.feedId = feedId;
        this.start = start;
        this.cid = cid;
    }

    @Override
    public String getApi() {
        return "v1/comment/community/replyList";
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
