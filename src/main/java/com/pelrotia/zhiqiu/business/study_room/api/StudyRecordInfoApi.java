/*
 * Request for a user's study information from the square path, with the user id stored in tUid.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class StudyRecordInfoApi  implements ApiRequest {


    /**
     * The annotation gives t_uid as the parameter name for the Java field tUid.
     */
    @ParamName("t_uid")
    public String tUid;

    public StudyRecordInfoApi(String tUid){
        this.tUid = tUid;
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
        return "v1/studyroom/square/studyInfo";
    }
}
