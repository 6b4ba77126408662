/*
 * Request with no parameters for the user-settings get endpoint, the read side of the set endpoint
 * used by ModifySettingApi.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public final class GetNotifySettingApi implements ApiRequest {

    @Override
    public String getApi() {
        return "v1/user/setting/get";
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
