/*
 * Request for the share card of study history. It is built from a chart tab, whose int code is
 * copied into the public type field.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;

import app.net.config.api.ApiRequest;

public class StudyRecordShareApi implements ApiRequest {
    public int type;

    public StudyRecordShareApi(ChartTabType type) {
        // The code is read once, here, so a null tab throws NullPointerException and later changes
        // to the tab are not picked up.
        this.type = type.type;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/history/timeFormShareCard";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
