/*
 * Request for one page of a user's follow list at v1/relation/follow/followList, built from an int
 * start position and the id of the user whose list is shown.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

/**
 * 关注列表
 */
public class AttentionApi implements ApiRequest {
    public int start;

    /**
     * Annotated with the name t_uid, so it is tied to that name and not to the field name tUid.
     */
    @ApiParam("t_uid")
    public String tUid;

    public AttentionApi(int start, String tUid) {
        this.start = start;
        this.tUid = tUid;
    }

    @Override
    public String getApi() {
        return "v1/relation/follow/followList";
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
