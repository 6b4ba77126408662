/*
 * Request for one page of the discord discover list at v1/discord/profile/discover; its only
 * field, start, is held as a String rather than an int.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class FindDiscordApi implements ApiRequest {
    public String start;

    public FindDiscordApi(String start) {
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/discord/profile/discover";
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
