/*
 * Request that adds a new plan for a target user through the addTask endpoint. The constructor
 * copies uid, specificTime, name and repeatType from an ItemTogetherPlan and turns selectDays into
 * a JSON string, so later changes to that plan object do not reach this request. specificTime is a
 * boxed Integer, so unlike repeatType it can hold null.
 */
package com.pelrotia.zhiqiu.business.im.api;

import com.pelrotia.zhiqiu.business.im.entity.ItemTogetherPlan;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;
import app.json.GsonUtils;

public class SubmitItemPlanApi implements ApiRequest {
    
    @ApiParam(value = "t_uid")
    public String targetUid;
    
    public Integer specificTime;
    
    public String name;
    
    public int repeatType;
    
    public String selectDays;

    public SubmitItemPlanApi(ItemTogetherPlan item) {
        this.targetUid = item.getTargetUid();
        this.specificTime = item.getSpecificTime();
        this.name = item.getName();
        this.repeatType = item.getRepeatType();
        this.selectDays = GsonUtils.toJson(item.getSelectDays());
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/schedule/friend/addTask";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
    
}
