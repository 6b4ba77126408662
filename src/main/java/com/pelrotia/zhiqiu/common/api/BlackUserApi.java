/*
 * One request class that covers both adding a user to the black list and removing them from it.
 * The target user goes out under the parameter name t_uid.
 */
package com.pelrotia.zhiqiu.common.api;

import app.net.config.annotation.ParamFlag;
import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class BlackUserApi implements ApiRequest {

    @ParamFlag
    public boolean beBlack;
    @ParamName("t_uid")
    public String uid;

    public BlackUserApi(boolean beBlack, String uid) {
        this.uid = uid;
        this.beBlack = beBlack;
    }

    @Override
    public String getApi() {
        // beBlack chooses the path: true calls the add endpoint and false calls the remove
        // endpoint. The rest of the request stays the same in both cases.
        return beBlack ? "v1/relation/black/add" : "v1/relation/black/remove";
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
