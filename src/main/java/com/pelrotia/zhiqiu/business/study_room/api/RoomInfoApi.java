/*
 * Request for the details of one room by id, which the constructor stores unchanged; @Data adds
 * accessors, equals, hashCode and toString over roomId.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class RoomInfoApi implements ApiRequest {



    public String  roomId;


    public RoomInfoApi(String  roomId){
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
        return "v1/studyroom/action/roomInfo";
    }
}
