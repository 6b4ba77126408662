/*
 * Reports buffered time and elapsed time as long values.
 */
package app.player.stats;

public interface PlaybackClock {
    long getBufferedTime();
    long getElapsedTime();
}
