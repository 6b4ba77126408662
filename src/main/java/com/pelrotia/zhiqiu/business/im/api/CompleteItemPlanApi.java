/*
 * Request that marks one plan complete for a target user through the completeTask endpoint. It
 * carries the t_uid-tagged uid, the plan id and completeTime. The constructor stores each exactly
 * as passed and does no checking, so a null id or a zero time is kept as it is.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public class CompleteItemPlanApi implements ApiRequest {

    @ApiParam(value = "t_uid")
    public String targetUid;
    
    public String id;
    
    public long completeTime;

    public CompleteItemPlanApi(String t_uid, String id, long completeTime) {
        this.targetUid = t_uid;
        this.id = id;
        this.completeTime = completeTime;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/schedule/friend/completeTask";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

}
