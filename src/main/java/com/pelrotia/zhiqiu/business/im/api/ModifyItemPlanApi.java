/*
 * Request that edits one plan through the modifyTask endpoint, sending its id and the changes as a
 * JSON string. The ModifyItemPlan is serialized once in the constructor, so later edits to that
 * object never reach this request.
 */
package com.pelrotia.zhiqiu.business.im.api;

import com.pelrotia.zhiqiu.business.im.entity.ModifyItemPlan;

import app.net.config.api.ApiRequest;
import app.json.GsonUtils;

public class ModifyItemPlanApi implements ApiRequest {
    
    public String id;
    
    public String params;

    public ModifyItemPlanApi(String id, ModifyItemPlan params) {
        this.id = id;
        this.params = GsonUtils.toJson(params);
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/schedule/friend/modifyTask";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
    
}
