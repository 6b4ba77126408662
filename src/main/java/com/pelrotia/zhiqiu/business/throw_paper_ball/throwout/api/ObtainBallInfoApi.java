/*
 * Looks up one ball by id through pickup ballInfoById and also passes the other user's uid.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class ObtainBallInfoApi implements ApiRequest {

    public String id;

    /**
     * The constructor's uid argument lands here, under the annotated parameter name t_uid.
     */
    @ParamName("t_uid")
    public String targetUid;

    public ObtainBallInfoApi(String id, String uid) {
        this.id = id;
        this.targetUid = uid;
    }

    @Override
    public String getApi() {
        return "v1/paperball/pickup/ballInfoById";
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
