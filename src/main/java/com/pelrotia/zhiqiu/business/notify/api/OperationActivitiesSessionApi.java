/*
 * Request for the activity assistant's session info on a fixed endpoint; unlike the list request,
 * it returns true from abandonFailTry.
 */
package com.pelrotia.zhiqiu.business.notify.api;

import app.net.config.api.ApiRequest;

public class OperationActivitiesSessionApi implements ApiRequest {

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/activity/assistant/info";
    }
}
