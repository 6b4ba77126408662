/*
 * Request with no parameters for v1/feed/topic/activityTopicIdList; interceptByVisitor returns
 * true and abandonFailTry returns false.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;

public class ActivityTopicIdListApi implements ApiRequest {
    @Override
    public String getApi() {
        return "v1/feed/topic/activityTopicIdList";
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
