/*
 * Request object for renaming either a group or a channel, carrying both ids and both names, with
 * the endpoint chosen from groupId.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import android.text.TextUtils;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class GroupOrChannelRenameApi implements ApiRequest {
    public String discordId;
    public String channelId;
    public String groupId;
    public String groupName;
    public String channelName;

    @Override
    public String getApi() {
        // A non-empty groupId wins even if channelId is also set, so a channel rename needs
        // groupId null or ""; groupId "g1" picks updateGroup.
        if (!TextUtils.isEmpty(groupId)) {
            return "v1/discord/channel/updateGroup";
        } else {
            return "v1/discord/channel/updateChannel";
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
