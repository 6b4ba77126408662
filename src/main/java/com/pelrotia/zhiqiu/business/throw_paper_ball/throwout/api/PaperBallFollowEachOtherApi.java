/*
 * Request to pickup followEachOther carrying the other user's uid, a ball id and an int type.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class PaperBallFollowEachOtherApi implements ApiRequest {

    @ParamName("t_uid")
    public String targetUid;

    public String id;
    /**
     * Passed through as given; no range is checked here.
     */
    public int type;

    /**
     * Argument order is uid, id, type; uid and id are both Strings, so a swapped call still
     * compiles.
     */
    public PaperBallFollowEachOtherApi(String uid, String id, int type) {
        this.targetUid = uid;
        this.id = id;
        this.type = type;
    }

    @Override
    public String getApi() {
        return "v1/paperball/pickup/followEachOther";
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
