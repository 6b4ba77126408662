package com.pelrotia.zhiqiu.business.discord.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getChannelId, used by DiscordGroupEntity.getChannelById; booleans get
 * isCanDelete-style getters.
 */
@Data
public class DiscordChannelEntity implements Serializable {

    /**
     * 频道id
     */
    public String channelId;
    /**
     * 频道名
     */
    public String channelName;
    /**
     * 频道图标
     */
    public String icon;
    /**
     * 是否可删除 true 可以  false 不可以
     */
    public boolean canDelete;
    /**
     * 是否可推送动态 true 可以 false 不可以
     */
    public boolean canPublish;
    /**
     * 频道分组id
     */
    public String channelGroupId;
}
