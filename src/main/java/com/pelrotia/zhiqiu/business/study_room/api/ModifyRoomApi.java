/*
 * Room edit request that keeps the room id apart and folds the editable settings into one JSON
 * string in params.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import com.google.gson.JsonObject;

import app.net.config.api.ApiRequest;

public class ModifyRoomApi implements ApiRequest {

    public String  roomId;
    public String  params;

    /**
     * Gson keeps insertion order, so ("r1", "Math", "Quiet", 1) gives params
     * {"name":"Math","viewPermissions":1,"introduction":"Quiet"}; the three settings are not kept
     * as separate fields.
     */
    public ModifyRoomApi(String roomId,String name,String introduction,int viewPermissions){
        this.roomId = roomId;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("viewPermissions", viewPermissions);
        jsonObject.addProperty("introduction", introduction);
        params = jsonObject.toString();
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
        return "v1/studyroom/action/modifyRoom";
    }
}
