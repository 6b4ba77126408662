/*
 * Request reporting a user's rest action in a room, sending the room id and an int type code
 * unchanged. @Data supplies accessors around the public fields.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import lombok.Data;
import app.net.config.api.ApiRequest;

@Data
public class UserRestApi implements ApiRequest {
    public String roomId;
    public int type;

    public UserRestApi(String roomId, int type) {
        this.roomId = roomId;
        this.type = type;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/action/userRest";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
