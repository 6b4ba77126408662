/*
 * Request that writes one user setting as a string key and an integer value, built with chained
 * setters.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public final class ModifySettingApi implements ApiRequest {

    public String key;
    /**
     * Stays 0 if setValue is never called; key stays null without setKey.
     */
    public int value;

    public ModifySettingApi setKey(String key) {
        this.key = key;
        return this;
    }

    public ModifySettingApi setValue(int value) {
        this.value = value;
        return this;
    }

    @Override
    public String getApi() {
        return "v1/user/setting/set";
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
