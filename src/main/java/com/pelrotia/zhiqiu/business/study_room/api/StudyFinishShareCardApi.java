/*
 * Request with no fields for the communityShareTodayStudyCard endpoint; all its values are
 * constants, so any two instances are equal under the equals that @Data adds.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class StudyFinishShareCardApi implements ApiRequest {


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
        return "v1/studyroom/action/communityShareTodayStudyCard";
    }
}
