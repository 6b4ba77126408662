/*
 * Request object for the discordFirstImStatus endpoint about one discord, identified by the id
 * given to the constructor.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;

/**
 * 圈子任务
 */
public class DiscordTaskStateApi implements ApiRequest {
    public String discordId;

    public DiscordTaskStateApi(String discordId) {
        this.discordId = discordId;
    }

    @Override
    public String getApi() {
        return "v1/discord/im/discordFirstImStatus";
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
