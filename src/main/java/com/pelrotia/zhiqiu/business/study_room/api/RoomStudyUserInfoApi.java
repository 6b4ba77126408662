/*
 * Request for a short profile of one user inside a room; it sends both the room id and the user id
 * t_uid, each copied unchanged by the constructor.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class RoomStudyUserInfoApi  implements ApiRequest {

    public String  roomId;
    public String  t_uid ;

    public RoomStudyUserInfoApi( String roomId,String  t_uid){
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
        return "v1/studyroom/member/userSimpleInfo";
    }
}
