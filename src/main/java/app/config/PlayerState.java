package app.config;

/**
 * Shared state of the running play/push session that the stats reports read: codec, sampled
 * CPU/memory/thread figures, byte counters per track, positions, device and app names. flush()
 * clears what one report consumed; reset() clears the push session's per-watch values.
 */
public class PlayerState {

    /** The one shared state; the holder names it after what each reader uses it for. */
    public static class Instance {
        public static final PlayerState instance = new PlayerState();
        public static final PlayerState state = instance;
        public static final PlayerState current = instance;
        public static final PlayerState settings = instance;
    }

    /** A low/high pair of one sampled figure. */
    public static class Stats {
        public long low;
        public long high;

        public void clear() {
            low = 0;
            high = 0;
        }
    }

    /** A count and sum of the values seen in one watch interval. */
    public static class Range {
        public long count;
        public long sum;

        public void reset() {
            count = 0;
            sum = 0;
        }
    }

    /** Tag of the logging session; FullReport prints it. */
    public static class LogTag {
        public Object value;

        public LogTag(Object value) {
            this.value = value;
        }
    }

    public String codec;
    public String sdkVersion;
    public String deviceModel = android.os.Build.MODEL;
    public String osVersion = android.os.Build.VERSION.RELEASE;
    public String channelName;
    public LogTag logTag;
    public long startMillis = System.currentTimeMillis();
    public long appVersion;
    public long bitrate;

    public final Stats cpuStats = new Stats();
    public final Stats memStats = new Stats();
    public final Stats threadStats = new Stats();
    public final Stats audioStats = new Stats();
    public final Stats videoStats = new Stats();
    public final Stats subtitleStats = new Stats();
    public final Stats metadataStats = new Stats();
    public float cpuRatio;
    public float memRatio;
    public float diskRatio;
    public float netRatio;
    public long fpsAverage;
    public long adaptCount;
    public boolean foreground;
    public long position;
    public long progress;
    public int pendingDuration;

    public final Range sendRange = new Range();
    public final Range recvRange = new Range();
    public final Range audioRange = new Range();
    public final Range videoRange = new Range();
    public final Range lossRange = new Range();
    public final Range dropRange = new Range();
    public final Range counterRange = new Range();
    public long cpuUsage;
    public long memUsage;
    public long batteryLevel;
    public long thermalState;
    public long frameSkip;
    public long retryCount;
    public boolean useHardwareEncoder;

    /** Clears the sampled figures a report has consumed. */
    public void flush() {
        cpuStats.clear();
        memStats.clear();
        threadStats.clear();
        audioStats.clear();
        videoStats.clear();
        subtitleStats.clear();
        metadataStats.clear();
        cpuRatio = 0;
        memRatio = 0;
        diskRatio = 0;
        netRatio = 0;
        fpsAverage = 0;
        adaptCount = 0;
    }

    /** Clears the per-watch values of the push session. */
    public void reset() {
        sendRange.reset();
        recvRange.reset();
        audioRange.reset();
        videoRange.reset();
        lossRange.reset();
        dropRange.reset();
        counterRange.reset();
        cpuUsage = 0;
        memUsage = 0;
        batteryLevel = 0;
        thermalState = 0;
        frameSkip = 0;
        retryCount = 0;
        useHardwareEncoder = false;
    }
}
