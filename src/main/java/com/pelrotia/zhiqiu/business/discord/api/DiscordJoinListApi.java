/*
 * Request object for the joined-discords list endpoint, where the string start given to the
 * constructor is the paging cursor.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;

public class DiscordJoinListApi implements ApiRequest {
    /**
     * 分页游标
     */
    public String start;

    public DiscordJoinListApi(String start) {
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/discord/profile/joinList";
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
