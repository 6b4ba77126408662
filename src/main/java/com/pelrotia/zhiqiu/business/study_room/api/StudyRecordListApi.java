/*
 * Request for the study record list endpoint. It reuses BaseProfilePageApi by handing the uid to
 * that constructor, and overrides only the path and two flags.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;

public class StudyRecordListApi extends BaseProfilePageApi {
    public StudyRecordListApi(String uid) {
        super(uid);
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/history/records";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
