/*
 * Immutable event carrying a newly created channel, exposed through the field or getter.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class CreateItemChannelEvent {

    /**
     * 新channel
     */
    public final DiscordChannelEntity itemChannel;

}
