/*
 * Request that sends only a plan id to the userCancelCompleteNoFinishTask endpoint. Unlike the
 * add, complete and delete requests, it carries no t_uid field.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.api.ApiRequest;

public class CancelCompletedPlanApi implements ApiRequest {
    
    public String id;

    public CancelCompletedPlanApi(String id) {
        this.id = id;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/schedule/friend/userCancelCompleteNoFinishTask";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
    
}
