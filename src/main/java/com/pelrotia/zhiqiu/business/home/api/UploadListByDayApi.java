/*
 * Request to v1/user/feed/uploadListByDay for one user's uploads, given a target id in the field
 * t_uid and a startTime, both stored as passed.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;

public class UploadListByDayApi implements ApiRequest {

    public String t_uid;
    public long startTime;

    public UploadListByDayApi(String t_uid, long startTime) {
        this.t_uid = t_uid;
        this.startTime = startTime;
    }

    @Override
    public String getApi() {
        return "v1/user/feed/uploadListByDay";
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
