/*
 * Serializable member row with nickname, uid, avatar, role and mute time; Lombok generates the
 * accessors.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ItemMemberData implements Serializable {
    public String nickName;
    public String uid;
    public String avatar;
    public int role;
    public int muteTime;
}
