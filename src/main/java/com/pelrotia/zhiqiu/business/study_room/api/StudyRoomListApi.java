/*
 * Request for the study room square list, carrying a type code and a start string exactly as the
 * caller passes them. The three overrides return fixed values.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;

public class StudyRoomListApi implements ApiRequest {
    public int type;
    public String start;

    public StudyRoomListApi(int type, String start) {
        this.type = type;
        this.start = start;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/square/roomList";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }


}
