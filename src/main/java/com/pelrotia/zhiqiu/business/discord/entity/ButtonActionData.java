/*
 * Serializable action payload whose discord and member ids are fixed at construction, while days
 * and role stay mutable afterwards.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class ButtonActionData implements Serializable {

    /**
     * discord id
     */
    public final String discordId;

    /**
     * 被操作的成员id
     */
    public final String remoteId;

    /**
     * 禁言天数
     */
    public int days;

    /**
     * 禁言身份
     */
    public int role;
}
