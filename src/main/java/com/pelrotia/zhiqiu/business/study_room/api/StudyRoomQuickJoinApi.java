/*
 * Request with no parameters for the endpoint that picks one random room from the square. Every
 * override returns a constant.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;

public class StudyRoomQuickJoinApi implements ApiRequest {
    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/square/randOneRoom";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
