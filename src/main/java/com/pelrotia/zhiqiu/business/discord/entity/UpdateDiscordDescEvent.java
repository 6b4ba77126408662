/*
 * Immutable event carrying a new description for the entity with the given id; the constructor's
 * id parameter is stored as discordId.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

/**
 * 更新幻届简介-修改数据
 */
public class UpdateDiscordDescEvent {
    public final String discordId;
    public final String desc;


    public UpdateDiscordDescEvent(String id, String desc) {
        this.discordId = id;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscordId() {
        return discordId;
    }
}
