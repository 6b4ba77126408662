/*
 * Request that changes one community property: param names the property and value holds its new
 * value, both as strings.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public final class CommunityInfoSettingApi implements ApiRequest {

    public String id;
    public String param;
    public String value;

    /**
     * One property per object; changing two properties takes two requests.
     */
    public CommunityInfoSettingApi(String id, String param, String value) {
        this.id = id;
        this.param = param;
        this.value = value;
    }

    @Override
    public String getApi() {
        return "v1/community/admin/modifyCommunityInfo";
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
