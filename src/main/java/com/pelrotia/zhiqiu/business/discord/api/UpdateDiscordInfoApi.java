/*
 * Request for updating a discord's profile. It holds the discord id, title, description and
 * avatar, is built through Lombok's builder or all-args constructor, and names its endpoint path
 * in getApi.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import androidx.annotation.NonNull;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class UpdateDiscordInfoApi implements ApiRequest {

    public String discordId;
    public String title;
    public String desc;
    public String avatar;

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @NonNull
    @Override
    public String getApi() {
        return "v1/discord/profile/update";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
