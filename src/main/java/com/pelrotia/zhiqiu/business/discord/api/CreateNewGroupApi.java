/*
 * Request object for the add-group endpoint, holding just a discord id and the new group's name;
 * the Lombok all-fields constructor takes them in that order.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class CreateNewGroupApi implements ApiRequest {
    public String discordId;
    public String groupName;

    @Override
    public String getApi() {
        return "v1/discord/channel/addGroup";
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
