/*
 * Request for one target user's plans on a single day, given by start, sent to the taskListByDay
 * endpoint. The uid field is tagged with the t_uid parameter name, and start is stored unchanged.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public class CalendarPlansByDayApi implements ApiRequest {
    
    @ApiParam(value = "t_uid")
    public String targetUid;

    public long start;

    public CalendarPlansByDayApi(String t_uid, long start) {
        this.targetUid = t_uid;
        this.start = start;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/schedule/friend/taskListByDay";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
    
}
