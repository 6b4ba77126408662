package app.live;

/**
 * Byte counts of one stats report: the local user's sent bytes and the remote users' bytes.
 * Pushers keep one as the previous report's baseline and one as the difference to it.
 */
public class StatsSample {
    public int selfBytes;
    public int remoteBytes;
}
