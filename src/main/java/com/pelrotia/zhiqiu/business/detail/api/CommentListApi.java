/*
 * Describes the request for the comment list on a feed detail page. One constructor call takes the
 * feed id, the comment cid and the start offset, and the request always goes to one fixed
 * endpoint.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 详情页 评价列表的数据
 */
public class CommentListApi implements ApiRequest {

    @ApiParam("feedid")
    public String feedId;
    public String cid;
    public int start;

    public CommentListApi(String feedId, String cid , int start) {
        this.feedId = feedId;
        this.cid = cid;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/comment/feed/commentList";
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
