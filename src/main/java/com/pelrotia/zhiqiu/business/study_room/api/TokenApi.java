/*
 * Request for a room token, keyed only by the room id. With the explicit constructor present,
 * @Data adds accessors but no no-argument constructor.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import lombok.Data;
import app.net.config.api.ApiRequest;

@Data
public class TokenApi implements ApiRequest {
    public String roomId;

    public TokenApi(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/action/getToken";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
