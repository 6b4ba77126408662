/*
 * Serializable summary of one discord: basic info, member counts, a member role, settings and
 * channel groups. Beyond Lombok accessors, it flattens every group's channels into one list,
 * resolves the raw avatar through SessionUtils with the avatar bucket, and formats online and
 * total member counts with a string resource.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import app.common.misc.SessionUtils;
import app.media.url.BucketType;
import app.ui.util.ViewUtils;
import com.pelrotia.zhiqiu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DiscordInfoEntity implements Serializable {

    /**
     * discord id
     */
    public String discordId;

    /**
     * 标题
     */
    public String title;

    /**
     * 描述
     */
    public String desc;

    /**
     * 创建者
     */
    public String creator;

    /**
     * 加入方式
     */
    public int joinType;

    /**
     * 状态
     */
    public int state;

    /**
     * 创建时间
     */
    public String createTimeStr;
    /**
     * 成员角色
     */
    public int role;

    /**
     * 成员数量
     */
    public int memberCount;
    /**
     * 在线成员
     */
    public int onlineCount;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 禁言数
     */
    public int muteCount;
    /**
     * 管理员数
     */
    public int adminCount;

    /**
     * 是否开启成员禁言模式
     */
    public boolean isMute;

    /**
     * 通知设置
     */
    public int notifySetting;

    public List<DiscordGroupEntity> channelGroups;

    /**
     * 获取扁平化的所有频道
     */
    public List<DiscordChannelEntity> getAllChannelsInDiscord() {
        // Callers get null rather than an empty list when ViewUtils reports no groups, so they
        // must check for it.
        if (ViewUtils.isEmpty(channelGroups)) {
            return null;
        }

        ArrayList<DiscordChannelEntity> allChannels = new ArrayList<>();
        // Channels keep group order; a group whose channel list is null makes addAll throw.
        for (DiscordGroupEntity groupEntity : channelGroups) {
            allChannels.addAll(groupEntity.getChannels());
        }

        return allChannels;
    }

    /**
     * Replaces the Lombok getter, so reads return the translated value while the field keeps the
     * raw one.
     */
    public String getAvatar() {
        return SessionUtils.translate(avatar, BucketType.AVATAR);
    }

    /**
     * 生成在线人数 和 总人数
     */
    public String generateMembersInfo() {
        // Passes onlineCount then memberCount as format arguments, for example 3 and 10.
        return ViewUtils.getString(R.string.room_mem_online_count, onlineCount, memberCount);
    }
}
