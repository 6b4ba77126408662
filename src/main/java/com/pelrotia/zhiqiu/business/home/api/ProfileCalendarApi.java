/*
 * Calendar request for v1/user/feed/calendar that carries a user id, annotated with ApiParam name
 * t_uid, and a start and end time.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public class ProfileCalendarApi implements ApiRequest {

    @ApiParam(value = "t_uid")
    public String uid;
    /**
     * Both bounds are stored exactly as the caller passes them; nothing here orders or checks
     * them.
     */
    public long startTime;
    public long endTime;

    public ProfileCalendarApi(String uid, long startTime, long endTime) {
        this.uid = uid;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String getApi() {
        return "v1/user/feed/calendar";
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
