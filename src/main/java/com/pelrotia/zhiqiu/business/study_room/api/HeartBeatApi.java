/*
 * Heartbeat request for a room that holds a room id and a tid, both copied unchanged by the
 * constructor; like the other requests here it answers true to interceptByVisitor and false to
 * abandonFailTry.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class HeartBeatApi implements ApiRequest {


    public String  roomId;
    public String  tid;

    public HeartBeatApi(String  roomId,String tid){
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
        return "v1/studyroom/heartbeat/index";
    }
}
