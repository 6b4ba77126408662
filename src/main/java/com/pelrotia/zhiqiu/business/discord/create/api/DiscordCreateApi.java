/*
 * Request for creating a discord. It holds the name, introduction, avatar and join type set by the
 * constructor, names its creation endpoint in getApi, and gets accessors for these fields from
 * Lombok @Data.
 */
package com.pelrotia.zhiqiu.business.discord.create.api;

import androidx.annotation.NonNull;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class DiscordCreateApi implements ApiRequest {
    /**
     * 名称
     */
    public String title;
    /**
     * 简介
     */
    public String desc;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 加入方式
     */
    public int joinType;

    /**
     * The avatar may be an empty string when no image was uploaded; the activity passes 1 or 0 for
     * joinType, taken from its switch.
     */
    public DiscordCreateApi(String title, String desc, String avatar, int joinType) {
        this.title = title;
        this.desc = desc;
        this.avatar = avatar;
        this.joinType = joinType;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @NonNull
    @Override
    public String getApi() {
        return "v1/discord/profile/create";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
