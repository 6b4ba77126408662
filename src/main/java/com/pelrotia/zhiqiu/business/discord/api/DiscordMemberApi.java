/*
 * Request object for the member list endpoint of one discord; the constructor takes the page
 * cursor first and the discord id second, so swapping them fills the wrong fields.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;

public class DiscordMemberApi implements ApiRequest {
    public String start;
    public String discordId;

    public DiscordMemberApi(String start, String discordId) {
        this.start = start;
        this.discordId = discordId;
    }

    @Override
    public String getApi() {
        return "v1/discord/member/members";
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
