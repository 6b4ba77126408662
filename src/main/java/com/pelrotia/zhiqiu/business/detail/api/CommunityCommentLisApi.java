/*
 * Describes a community comment list request with the feed id, the cid and the start offset, plus
 * a sort value that callers may change through setSort.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import com.pelrotia.zhiqiu.business.detail.entity.CommentSortType;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 获取评论列表
 */
public class CommunityCommentLisApi implements ApiRequest {

    @ApiParam("feedid")
    public String feedId;
    public String cid;
    public int start;
    /**
     * Starts as CommentSortType.NEWLY's sort value, so requests that never call setSort use it;
     * setSort returns void and cannot be chained.
     */
    public int sort = CommentSortType.NEWLY.sort;//最新，最热

    public CommunityCommentLisApi(String feedId, String cid , int start) {
        this.feedId = feedId;
        this.cid = cid;
        this.start = start;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String getApi() {
        return "v1/comment/community/commentList";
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
