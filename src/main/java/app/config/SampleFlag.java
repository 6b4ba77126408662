package app.config;

public final class SampleFlag {
    public boolean flag;
    public int value;
    /**
     * Only value is stored; flag stays false until a caller sets it.
     */
    public SampleFlag(long id, int value) {
        this.value = value;
    }

    /**
     * Writes one trace line of a push or pull session (event name and its arguments) to the media
     * log.
     */
    public static void trace(String event, Object... args) {
        app.live.media.log.Log2.getInstance().info("LiveTrace", event + java.util.Arrays.toString(args));
    }

    /** Marks the point a push session's stats are reported. */
    public static void reportPushStats() {
        trace("reportPushStats");
    }

    /** Marks the point a pull session's stats are reported. */
    public static void reportPullStats() {
        trace("reportPullStats");
    }
}
