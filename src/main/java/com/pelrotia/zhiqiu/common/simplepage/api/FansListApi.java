/*
 * Describes a request to v1/relation/follow/funList for the user in tUid, starting from the
 * integer start, with the same interceptByVisitor and abandonFailTry answers as the other request
 * classes.
 */
package com.pelrotia.zhiqiu.common.simplepage.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class FansListApi implements ApiRequest {
    public int start;
    /**
     * Uses the same t_uid parameter name as FansDeleteApi.
     */
    @ParamName("t_uid")
    public String tUid;

    public FansListApi(int start, String tUid) {
        this.start = start;
        this.tUid = tUid;
    }

    @Override
    public String getApi() {
        return "v1/relation/follow/funList";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
