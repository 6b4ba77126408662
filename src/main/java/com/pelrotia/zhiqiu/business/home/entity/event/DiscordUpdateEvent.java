/*
 * Plain value object holding a discordId and a channelId; the one-argument constructor leaves
 * channelId null. equals and hashCode both use the two fields with null-safe checks, so two events
 * are equal only when both ids match, and toString prints both.
 */
package com.pelrotia.zhiqiu.business.home.entity.event;

public class DiscordUpdateEvent {
    public String discordId;
    public String channelId;
    public DiscordUpdateEvent(String discordId) {
        this.discordId=discordId;
    }

    public DiscordUpdateEvent(String discordId, String channelId) {
        this.discordId=discordId;
        this.channelId=channelId;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse to equal a
     * plain instance, which keeps equals symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof DiscordUpdateEvent;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DiscordUpdateEvent)) {
            return false;
        } else {
            DiscordUpdateEvent other = (DiscordUpdateEvent)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labelled block is left by break when the discordIds match, either both null
                // or equal; falling through to the return means they differ.
                label37: {
                    Object this$discordId = this.getDiscordId();
                    Object other$discordId = other.getDiscordId();
                    if (this$discordId == null) {
                        if (other$discordId == null) {
                            break label37;
                        }
                    } else if (this$discordId.equals(other$discordId)) {
                        break label37;
                    }

                    return false;
                }

                Object this$channelId = this.getChannelId();
                Object other$channelId = other.getChannelId();
                if (this$channelId == null) {
                    if (other$channelId != null) {
                        return false;
                    }
                } else if (!this$channelId.equals(other$channelId)) {
                    return false;
                }

                return true;
            }
        }
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getDiscordId() {
        return this.discordId;
    }

    public int hashCode() {
        int result = 1;
        Object $discordId = this.getDiscordId();
        // Each field is folded in with multiplier 59, and a null field adds 43; with both ids null
        // the result is (1*59+43)*59+43 = 6061.
        result = result * 59 + ($discordId == null ? 43 : $discordId.hashCode());
        Object $channelId = this.getChannelId();
        result = result * 59 + ($channelId == null ? 43 : $channelId.hashCode());
        return result;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDiscordId(String discordId) {
        this.discordId = discordId;
    }

    public String toString() {
        return "DiscordUpdateEvent(discordId=" + this.getDiscordId() + ", channelId=" + this.getChannelId() + ")";
    }
}
