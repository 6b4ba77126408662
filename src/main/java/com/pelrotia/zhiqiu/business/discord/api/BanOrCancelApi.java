/*
 * Request object for the admin mute endpoint, holding a discord id, a remote member id and a days
 * count; Lombok generates a builder and an all-fields constructor that takes them in declaration
 * order.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class BanOrCancelApi implements ApiRequest {
    public String discordId;
    public String remoteId;
    public int days;

    @Override
    public String getApi() {
        return "v1/discord/admin/mute";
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
