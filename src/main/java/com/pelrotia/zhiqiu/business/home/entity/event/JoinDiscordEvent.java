/*
 * Holds one immutable discordId, set once in the constructor and exposed by a getter.
 */
package com.pelrotia.zhiqiu.business.home.entity.event;

public class JoinDiscordEvent {
    public final String discordId;

    public JoinDiscordEvent(String discordId) {
        this.discordId = discordId;
    }

    public String getDiscordId() {
        return this.discordId;
    }
}
