/*
 * Request that sends only a plan id to the finishTaskChangeNoFinish endpoint. Like the cancel
 * request, it sends no target uid, and it returns the same false and true flags as the calendar
 * requests.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.api.ApiRequest;

public class ChangeFinishStatusPlanApi implements ApiRequest {
    
    public String id;

    public ChangeFinishStatusPlanApi(String id) {
        this.id = id;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/schedule/friend/finishTaskChangeNoFinish";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
    
}
