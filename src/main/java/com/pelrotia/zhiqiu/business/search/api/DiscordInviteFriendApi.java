/*
 * Request for the invite list of a discord at v1/discord/member/inviteList, identified by
 * discordId, filtered by the keyword kw and paged by start.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class DiscordInviteFriendApi implements ApiRequest {
    public String discordId;
    /**
     * start is a String here, unlike the int start of the user and follow requests.
     */
    public String start;
    public String kw;

    public DiscordInviteFriendApi(String discordId, String start, String kw) {
        this.discordId = discordId;
        this.start = start;
        this.kw = kw;
    }

    @Override
    public String getApi() {
        return "v1/discord/member/inviteList";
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
