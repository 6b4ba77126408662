/*
 * Describes a request to v1/notify/list/listByType built from two integers, start and type;
 * NotifyListByTypeEntity also declares type and a nextStart integer.
 */
package com.pelrotia.zhiqiu.common.simplepage.api;

import app.net.config.api.ApiRequest;

public class NotifyListByTypeApi implements ApiRequest {
    public int start;
    public int type;

    public NotifyListByTypeApi(int start, int type) {
        this.start = start;
        this.type = type;
    }

    @Override
    public String getApi() {
        return "v1/notify/list/listByType";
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
