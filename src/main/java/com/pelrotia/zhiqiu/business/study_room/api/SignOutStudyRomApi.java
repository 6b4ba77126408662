/*
 * Request to sign out of a study room that carries just the room id; it is separate from
 * EndStudyApi, which sends the same room id to the endStudy endpoint.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class SignOutStudyRomApi implements ApiRequest {

    public String  roomId;

    public SignOutStudyRomApi(String  roomId){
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
        return "v1/studyroom/action/signOut";
    }
}
