/*
 * Request object for the discordSendOneIm endpoint under the im path, carrying only the discord id
 * set by the constructor.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;

public class DiscordSendOneItemApi implements ApiRequest {
    /**
     * discord圈子ID
     */
    public String discordId;

    public DiscordSendOneItemApi(String discordId) {
        this.discordId = discordId;
    }

    @Override
    public String getApi() {
        return "v1/discord/im/discordSendOneIm";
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
