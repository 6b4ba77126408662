/*
 * Request object for the discord profile index endpoint, paged by the string cursor that is passed
 * to the constructor.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;

public class DiscordListApi implements ApiRequest {

    public String start;//offset游标

    public DiscordListApi(String start) {
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/discord/profile/index";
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
