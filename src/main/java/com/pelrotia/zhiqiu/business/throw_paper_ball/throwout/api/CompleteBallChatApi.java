/*
 * Request to the pickup endChat endpoint that carries only the other user's uid.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class CompleteBallChatApi implements ApiRequest {

    /**
     * Annotated with the parameter name t_uid, which differs from the field name.
     */
    @ParamName("t_uid")
    public String targetUid;

    public CompleteBallChatApi(String uid) {
        this.targetUid = uid;
    }

    @Override
    public String getApi() {
        return "v1/paperball/pickup/endChat";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
