/*
 * A serializable value that pairs a Discord id with a channel id. Equality, hashing and the string
 * form are all built from those two fields, so two instances naming the same pair match as set
 * members and map keys.
 */
package app.common.misc;

import java.io.Serializable;
import java.util.Objects;

public class DiscordSession implements Serializable {

    // discordId
    public String discordId;
    // 频道id
    public String channelId;

    public DiscordSession(String discordId, String channelId) {
        this.discordId = discordId;
        this.channelId = channelId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscordSession)) {
            return false;
        }
        DiscordSession discordSession = (DiscordSession) o;
        // Calls String.equals on this instance's values, so a null discordId or channelId here
        // throws NullPointerException instead of returning false.
        return getDiscordId().equals(discordSession.getDiscordId()) && getChannelId().equals(discordSession.getChannelId());
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDiscordId() {
        return discordId;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. Changing a field through a setter after the object
        // is stored in a hash collection changes its hash.
        return Objects.hash(getDiscordId(), getChannelId());
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDiscordId(String discordId) {
        this.discordId = discordId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IMMessageUtils.DiscordSession(discordId=");
        sb.append(getDiscordId());
        sb.append(", channelId=");
        sb.append(getChannelId());
        sb.append(")");
        return sb.toString();
    }

}
