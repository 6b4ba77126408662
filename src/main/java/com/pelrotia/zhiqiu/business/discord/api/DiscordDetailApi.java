/*
 * Request object for a single discord's profile info endpoint, keyed only by the discordId that
 * the constructor sets.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;

public class DiscordDetailApi implements ApiRequest {

    public String discordId;

    public DiscordDetailApi(String discordId) {
        this.discordId = discordId;
    }

    @Override
    public String getApi() {
        return "v1/discord/profile/info";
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
