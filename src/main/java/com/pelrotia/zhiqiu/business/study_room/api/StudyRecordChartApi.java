/*
 * Request for study-time chart data that pairs a numeric chart type with a start value.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;

import app.net.config.api.ApiRequest;

public class StudyRecordChartApi implements ApiRequest {

    public int type;
    public String start;

    /**
     * The tab's int type is copied out, so a null tab throws NullPointerException; start is passed
     * through as given with no format check.
     */
    public StudyRecordChartApi(ChartTabType type, String start){
        this.type=type.type;
        this.start=start;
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
        return "v1/studyroom/history/timeForm";
    }
}
