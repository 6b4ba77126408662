/*
 * Request that chooses a target in a room by room id and target id. Lombok's @Data adds accessors,
 * equals, hashCode and toString over both fields.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import lombok.Data;
import app.net.config.api.ApiRequest;

@Data
public class TargetChangeApi implements ApiRequest {
    public String roomId;
    public String tid;

    public TargetChangeApi(String roomId, String tid) {
        this.roomId = roomId;
        this.tid = tid;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/action/chooseTarget";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
