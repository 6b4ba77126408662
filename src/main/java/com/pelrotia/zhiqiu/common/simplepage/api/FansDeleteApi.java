package com.pelrotia.zhiqiu.common.simplepage.api;

import app.main.base.net.config.annotation.GLThread;
import app.main.base.net.config.request.ApiRequest;

public class FansDeleteApi  implements ApiRequest {
    /**
     * The Java name tUid differs from the annotation key t_uid, so a field rename leaves the key
     * unchanged.
     */
    @GLThread("t_uid")
    public String tUid;

    public FansDeleteApi(String tUid) {
        this.tUid = tUid;
    }

    @Override
    public String getApi() {
        return "v1/relation/follow/removeFans";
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
