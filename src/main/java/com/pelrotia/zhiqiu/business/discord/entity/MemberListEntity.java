/*
 * Flat page of members: unlike DiscordMemberListEntity, the list is ungrouped, nextStart is an
 * int, and a total is added.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MemberListEntity implements Serializable {
    public List<DiscordMemberListEntity.DiscordUserInfo> list;
    public boolean isRemain;
    public int nextStart;
    public int total;
}
