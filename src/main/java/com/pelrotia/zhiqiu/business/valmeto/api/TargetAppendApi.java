/*
 * Describes an ApiRequest that carries a name and an icon id to the fixed path
 * v1/valmeto/target/add; the two other overrides return constant false and true.
 */
package com.pelrotia.zhiqiu.business.valmeto.api;

import app.net.config.api.ApiRequest;

public class TargetAppendApi implements ApiRequest {

    public String name;
    public String iconId;

    public TargetAppendApi(String name, String iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/valmeto/target/add";
    }
}
