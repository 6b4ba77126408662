/*
 * Request object for joining a discord through the member join endpoint, with an optional from
 * value next to the discord id.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;

/**
 * 加入discord
 */

public class DiscordAddApi implements ApiRequest {
    public String discordId;
    public String from;

    public DiscordAddApi(String discordId, String from) {
        this.discordId = discordId;
        this.from = from;
    }

    /**
     * Leaves from as null for callers that have no from value to pass.
     */
    public DiscordAddApi(String discordId) {
        this.discordId = discordId;
    }

    @Override
    public String getApi() {
        return "v1/discord/member/join";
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
