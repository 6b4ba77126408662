/*
 * Request that removes one plan for a target user. The finish flag picks the endpoint: true sends
 * it to removeFinishTask, and false sends it to removeTask.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.annotation.ApiFlag;
import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public class DeleteItemPlanApi implements ApiRequest {

    /**
     * getApi reads this flag on every call, so changing it after construction changes which
     * endpoint the request targets.
     */
    @ApiFlag
    public boolean finish;
    
    @ApiParam(value = "t_uid")
    public String targetUid;
    
    public String id;

    public DeleteItemPlanApi(boolean finish, String t_uid, String id) {
        this.finish = finish;
        this.targetUid = t_uid;
        this.id = id;
    }

    @Override
    public String getApi() {
        return finish ? "v1/schedule/friend/removeFinishTask" : "v1/schedule/friend/removeTask";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

}
