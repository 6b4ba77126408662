/*
 * Request to the throw remove endpoint carrying one paper ball id. Its two flag methods return the
 * same values as every other request shown here except PelteNiaApi.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.api.ApiRequest;

public class DeleteMyPaperBallApi implements ApiRequest {

    public String id;

    public DeleteMyPaperBallApi(String id){
        this.id = id;
    }

    @Override
    public String getApi() {
        return "v1/paperball/throw/remove";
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
