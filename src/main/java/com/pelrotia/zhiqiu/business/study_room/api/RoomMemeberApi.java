/*
 * Request for the member list of one room, identified only by roomId; the constructor copies the
 * id, and @Data adds accessors, equals, hashCode and toString.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class RoomMemeberApi implements ApiRequest {


    public String  roomId;

    public RoomMemeberApi(String  roomId ){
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
        return "v1/studyroom/member/list";
    }
}
