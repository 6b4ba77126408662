/*
 * Identity check request that sends an id number and a name to the account idauth path, while the
 * other requests here sit under studyroom.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;

public class UserIDCardCheckApi implements ApiRequest {
    public String id;
    public String name;

    public UserIDCardCheckApi(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/account/idauth/index";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
