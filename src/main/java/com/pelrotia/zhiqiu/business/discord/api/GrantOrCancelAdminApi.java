/*
 * Request object for granting or removing admin for a remote member in a discord, where isGrant
 * alone picks the endpoint.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class GrantOrCancelAdminApi implements ApiRequest {
    /**
     * Final boolean, so a builder call that never sets it leaves false and takes the remove path.
     */
    @ApiParam
    public final boolean isGrant;
    public String discordId;
    public String remoteId;

    @Override
    public String getApi() {
        return isGrant ? "v1/discord/admin/add" : "v1/discord/admin/remove";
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
