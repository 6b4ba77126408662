/*
 * Request to the member kickOut endpoint that names a room and a target user id in t_uid.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class KickOutApi implements ApiRequest {

    public String  roomId;
    public String  t_uid;

    /**
     * Both arguments are stored as given, and null or empty ids are not checked here.
     */
    public KickOutApi(String  roomId,String  t_uid){
        this.roomId = roomId;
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
        return "v1/studyroom/member/kickOut";
    }
}
