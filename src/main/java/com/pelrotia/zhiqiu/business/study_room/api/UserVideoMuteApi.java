/*
 * Request for the camera mute action in a room, pairing the room id with an int type code. Its
 * shape matches UserRestApi except for the path.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import lombok.Data;
import app.net.config.api.ApiRequest;

@Data
public class UserVideoMuteApi implements ApiRequest {
    public String roomId;
    public int type;

    public UserVideoMuteApi(String roomId, int type) {
        this.roomId = roomId;
        this.type = type;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/action/cameraMute";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
