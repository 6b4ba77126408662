/*
 * Request object for the add-channel endpoint, holding the discord id, a group id, the channel
 * name and an icon value; it is built through the Lombok builder or the four-argument constructor
 * in that order.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class CreateItemChannelApi implements ApiRequest {
    public String discordId;
    public String groupId;
    public String channelName;
    public String icon;

    @Override
    public String getApi() {
        return "v1/discord/channel/addChannel";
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
