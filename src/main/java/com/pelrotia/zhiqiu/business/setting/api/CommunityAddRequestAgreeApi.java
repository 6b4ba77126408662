/*
 * Request that answers one join application; id and applyId identify it.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public class CommunityAddRequestAgreeApi implements ApiRequest {

    public int action;
    public String applyId;
    public String id;

    public CommunityAddRequestAgreeApi(boolean isAgree, String id, String applyId) {
        // The boolean becomes a code: true gives 1 and false gives 2; the constructor sets no
        // other value.
        this.action = isAgree ? 1 : 2;
        this.applyId = applyId;
        this.id = id;
    }

    @Override
    public String getApi() {
        return "v1/community/admin/applyHnadle";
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
