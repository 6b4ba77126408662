package tv.danmaku.ijk.media.util.netspeedutil;

/**
 * One network speed test against a url (a TCP ping or a push test): started, stopped and released by its owner, and
 * reporting its result as a ResultBean.
 */
public interface SpeedTask {

    /** Runs the test against the url and returns its result. */
    ResultBean startTask(String url);

    /** Bytes sent by the test (0 for a task that sends none). */
    long getSendSize();

    void setOnPushCompleteListener(OnPushCompleteListener listener);

    void setOnPingCompleteListener(OnPingCompleteListener listener);

    /** Asks a running test to stop; returns 0. */
    int stopTestSpeed();

    /** Frees what the test holds; returns 0. */
    int releaseTask();

    /** Told when a push test is complete. */
    interface OnPushCompleteListener {
    }

    /** Told when a ping test is complete. */
    interface OnPingCompleteListener {
    }
}
