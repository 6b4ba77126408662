/*
 * Pairs a user ID with that user's volume level, both defaulting to zero.
 */
package liveroom.adapter;

public class TimedVolume {
    public long userId = 0;
    public float volume = 0; //[0-100]
}
