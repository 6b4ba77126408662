/*
 * Request to the pickup chat endpoint carrying one ball id and no user id, unlike
 * CompleteBallChatApi.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.api.ApiRequest;

public class NotifyServerPickUpBallApi implements ApiRequest {

    public String id;

    public NotifyServerPickUpBallApi(String id){
        this.id = id;
    }

    @Override
    public String getApi() {
        return "v1/paperball/pickup/chat";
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
