/*
 * Request object for the admin kick endpoint, holding the discord id and the remote member id;
 * Lombok supplies a builder and a two-argument constructor.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class DiscordKickOutApi implements ApiRequest {
    public String discordId;
    public String remoteId;

    @Override
    public String getApi() {
        return "v1/discord/admin/kick";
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
