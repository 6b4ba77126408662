/*
 * Request with no fields for the study time distribution under the tomatoclock history path; it
 * declares no fields and no constructor of its own.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;

public class StudyRecordDistributionApi implements ApiRequest {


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
        return "v1/tomatoclock/history/studyTimeDistribution";
    }
}
