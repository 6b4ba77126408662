/*
 * Holds one long offset value, zero by default, set by the constructor.
 */
package liveroom.adapter;

public class TimeOffset {
    public long offset = 0;
    public TimeOffset(long userId, long offset) {
        this.offset = offset;
    }
}
