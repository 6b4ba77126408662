/*
 * Immutable event holding a discord id and a user id.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class DiscordKickOutEvent {

    public final String discordId;

    public final String uid;
}
