/*
 * Request for a user's room profile keyed only by t_uid with no room id, while
 * RoomStudyUserInfoApi sends both a room id and a user id.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class RoomUserInfoApi implements ApiRequest {


    public String  t_uid;

    public RoomUserInfoApi(String  t_uid ){
        this.t_uid = t_uid;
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
        return "v1/studyroom/member/roomUserInfo";
    }
}
