/*
 * Paged request for the operation-activity list; the type chooses between the activity list
 * endpoint and the weekly feed endpoint.
 */
package com.pelrotia.zhiqiu.business.notify.api;

import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;

import app.net.config.annotation.RequestParam;
import app.net.config.api.ApiRequest;

public class OperationActivitiesListApi implements ApiRequest {

    /**
     * Sent as a request parameter and also used to pick the endpoint path.
     */
    @RequestParam
    public final OperationActivitySessionEntity.Type type;

    /**
     * Paging offset for the list.
     */
    public int start;

    public OperationActivitiesListApi(int start,OperationActivitySessionEntity.Type type) {
        this.start = start;
        this.type = type;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        // ACTIVITY maps to the activity list; any other type, that is SUBJECT, maps to the weekly
        // feed list.
        return type == OperationActivitySessionEntity.Type.ACTIVITY ? "v1/activity/assistant/activityList" : "v1/feed/weekly/list";
    }
}
