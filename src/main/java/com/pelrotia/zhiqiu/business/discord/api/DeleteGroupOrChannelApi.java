/*
 * Request object for the delete endpoints, where the endpoint depends on which id is filled:
 * groupId selects group deletion, otherwise it is channel deletion.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import android.text.TextUtils;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class DeleteGroupOrChannelApi implements ApiRequest {
    public String discordId;
    public String groupId;
    public String channelId;

    @Override
    public String getApi() {
        // TextUtils.isEmpty treats null and "" alike, so a channel delete needs groupId left null
        // or empty; for example groupId "" with channelId "c1" picks delChannel.
        if (!TextUtils.isEmpty(groupId)) {
            return "v1/discord/channel/delGroup";
        } else {
            return "v1/discord/channel/delChannel";
        }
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
