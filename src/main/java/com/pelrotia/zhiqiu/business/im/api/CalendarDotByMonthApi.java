/*
 * Request for calendar markers of one target user's plans between start and end, sent to the
 * dotByMonth endpoint. The uid goes out under the t_uid parameter name, and both bounds are stored
 * exactly as passed.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public class CalendarDotByMonthApi implements ApiRequest {
    
    @ApiParam(value = "t_uid")
    public String targetUid;

    public long start;

    public long end;

    public CalendarDotByMonthApi(String t_uid, long start, long end) {
        this.targetUid = t_uid;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/schedule/friend/dotByMonth";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
    
}
