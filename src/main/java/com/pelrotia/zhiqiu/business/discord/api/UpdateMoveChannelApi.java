/*
 * Request for moving a channel. It holds the discord, group and channel ids plus the prev and next
 * values, is built through Lombok's builder or all-args constructor, and names its endpoint path
 * in getApi.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import androidx.annotation.NonNull;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class UpdateMoveChannelApi implements ApiRequest {

    public String discordId;
    public String groupId;
    public String channelId;
    public String prev;
    public String next;

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @NonNull
    @Override
    public String getApi() {
        return "v1/discord/channel/moveChannel";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
