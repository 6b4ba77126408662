/*
 * Room creation request that holds a name, an introduction and a view-permission number as plain
 * fields, while ModifyRoomApi packs the same settings into one JSON string.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class RoomCreateApi implements ApiRequest {



    public String  name;
    public String  introduction;
    public int viewPermissions;



    /**
     * Values are stored unchanged, and no range is checked on viewPermissions.
     */
    public RoomCreateApi(String  name,String  introduction,int viewPermissions){
        this.name = name;
        this.introduction = introduction;
        this.viewPermissions = viewPermissions;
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
        return "v1/studyroom/action/create";
    }
}
