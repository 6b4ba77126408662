/*
 * Describes a request to v1/relation/follow/removeFans that names one user through tUid, answering
 * true to interceptByVisitor and false to abandonFailTry.
 */
package com.pelrotia.zhiqiu.common.simplepage.api;

import app.net.config.annotation.ParamName;
import app.net.config.api.ApiRequest;

public class FansDeleteApi  implements ApiRequest {
    /**
     * The annotation gives this field the parameter name t_uid instead of its Java name.
     */
    @ParamName("t_uid")
    public String tUid;

    public FansDeleteApi(String tUid) {
        this.tUid = tUid;
    }

    @Override
    public String getApi() {
        return "v1/relation/follow/removeFans";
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
