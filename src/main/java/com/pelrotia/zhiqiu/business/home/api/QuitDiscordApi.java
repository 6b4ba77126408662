/*
 * Request to v1/discord/member/quit for one discordId; Lombok generates an all-args constructor
 * and a builder, so callers can use new QuitDiscordApi(id) or builder().discordId(id).build().
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class QuitDiscordApi implements ApiRequest {

    public String discordId;

    @Override
    public String getApi() {
        return "v1/discord/member/quit";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
