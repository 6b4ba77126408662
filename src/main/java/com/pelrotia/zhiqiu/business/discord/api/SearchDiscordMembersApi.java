/*
 * Request object for the member search endpoint of one discord, holding a keyword and an integer
 * start, built through Lombok's builder or the three-argument constructor.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class SearchDiscordMembersApi implements ApiRequest {
    public String discordId;
    public String kw;
    public int start;

    @Override
    public String getApi() {
        return "v1/discord/member/search";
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
