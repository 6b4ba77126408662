/*
 * Request that changes profile fields, sent as a single JSON string in params.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import com.google.gson.JsonObject;

import app.net.config.api.ApiRequest;

public final class ModifyUserProfileApi implements ApiRequest {

    public String params;

    /**
     * Builds a new JsonObject on each call, so calls do not accumulate: set("a","1") then
     * set("b","2") leaves params as {"b":"2"}.
     */
    public ModifyUserProfileApi set(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        params = json.toString();
        return this;
    }

    /**
     * Puts the given text into params unchanged, so a prebuilt JSON string can carry several
     * fields.
     */
    public ModifyUserProfileApi setKey(String params) {
        this.params = params;
        return this;
    }

    @Override
    public String getApi() {
        return "v1/account/profile/modify";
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
