/*
 * Request for the full plan list of one target user from the taskList endpoint. Its only payload
 * field is the uid, which is tagged with the t_uid parameter name.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public class CollectionBoxPlansApi implements ApiRequest {
    
    @ApiParam(value = "t_uid")
    public String targetUid;

    public CollectionBoxPlansApi(String t_uid) {
        this.targetUid = t_uid;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/schedule/friend/taskList";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
    
}
