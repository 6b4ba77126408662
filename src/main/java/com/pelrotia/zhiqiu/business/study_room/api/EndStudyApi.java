/*
 * Request for the endStudy endpoint that carries one room id, stored by the constructor as given
 * without checks; @Data adds its getter, setter, equals, hashCode and toString.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class EndStudyApi implements ApiRequest {

    public String  roomId;

    public EndStudyApi(String  roomId){
        this.roomId = roomId;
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
        return "v1/studyroom/action/endStudy";
    }
}
