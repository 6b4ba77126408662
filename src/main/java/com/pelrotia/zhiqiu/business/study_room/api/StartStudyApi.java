/*
 * Request to start studying in a room that holds a room id and a tid, the same pair of fields that
 * HeartBeatApi sends to its heartbeat endpoint.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class StartStudyApi implements ApiRequest {

    public String  roomId;
    public String  tid;

    public StartStudyApi(String  roomId,String tid){
        this.roomId = roomId;
        this.tid = tid;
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
        return "v1/studyroom/action/startStudy";
    }
}
