/*
 * Serializable channel group with Lombok accessors and a lookup of one of its channels by id.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DiscordGroupEntity implements Serializable {

    /**
     * 频道分组名
     */
    public String groupName;
    /**
     * 频道分组id
     */
    public String groupId;
    /**
     * 是否可删除 true 可以  false 不可以
     */
    public boolean canDelete;
    /**
     * 频道列表
     */
    public List<DiscordChannelEntity> channels;

    /**
     * Linear scan that returns the first match or null when none matches; a null list or channel
     * id throws.
     */
    public DiscordChannelEntity getChannelById(String channelId) {
        for (DiscordChannelEntity entity : channels) {
            if (entity.getChannelId().equals(channelId)) {
                return entity;
            }
        }
        return null;
    }
}
