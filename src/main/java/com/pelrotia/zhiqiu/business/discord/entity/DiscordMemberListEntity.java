/*
 * Holds one page of a member list: members grouped in Gson tree maps under string keys, a flag
 * saying whether more remain, and the string cursor for the next request.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import com.google.gson.internal.LinkedTreeMap;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class DiscordMemberListEntity implements Serializable {
    public List<LinkedTreeMap<String, List<DiscordUserInfo>>> list;
    public boolean isRemain;
    public String nextStart;

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class DiscordUserInfo extends SimpleUserInfo {
        public int role;
        public int joinTime;
        public int isOnline;
        public int onlineTime;
        public int muteTime;
        public boolean isJoin; // 是否已经是成员了
    }


}
