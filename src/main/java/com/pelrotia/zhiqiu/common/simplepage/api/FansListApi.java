package com.pelrotia.zhiqiu.common.simplepage.api;

import app.main.base.net.config.annotation.GLThread;
import app.main.base.net.config.request.ApiRequest;

public class FansListApi implements ApiRequest {
    public int start;
    /**
     * Unlike start, tUid carries the t_uid annotation. Keep that value if the field is renamed.
     */
    @GLThread("t_uid")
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
