/*
 * ApiRequest for v1/valmeto/use/commit carrying a target id, an isFinish int, a seconds count and
 * a long server time, all set once by the constructor.
 */
package com.pelrotia.zhiqiu.business.valmeto.api;

import app.net.config.api.ApiRequest;

public class TomatoTaskCommitApi implements ApiRequest {

    public int isFinish;
    public int studySecond;
    public long serverTime;
    public String tid;

    /**
     * Arguments run tid first, unlike the declared field order.
     */
    public TomatoTaskCommitApi(String tid, int isFinish, int studySecond, long serverTime) {
        this.tid = tid;
        this.isFinish = isFinish;
        this.studySecond = studySecond;
        this.serverTime = serverTime;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/valmeto/use/commit";
    }
}
