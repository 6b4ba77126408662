/*
 * Request with no parameters for the top three users of the study history ranking. Each override
 * returns a constant.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;

public class StudyRoomRankAvatarApi implements ApiRequest {
    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/history/rankingTop3User";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
