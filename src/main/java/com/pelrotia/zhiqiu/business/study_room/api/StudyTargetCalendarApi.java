/*
 * Request for the study calendar, sending a start time and a count of days exactly as given. The
 * class adds no check on either value.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;

/**
 * 我的日历查询
 */
public class StudyTargetCalendarApi implements ApiRequest {
    /**
     * The unit of startTime is whatever the caller supplies; nothing in this class converts it.
     */
    public long startTime;
    public int days;

    public StudyTargetCalendarApi(long startTime, int days) {
        this.startTime = startTime;
        this.days = days;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/history/studyCalendar";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
