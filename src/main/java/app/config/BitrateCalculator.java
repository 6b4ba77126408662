package app.config;

import app.helper.DialogManager;

/**
 * Bitrate Calculator
 *
 * Builds a 20-value report tuple from the deltas between the current counters
 * and the baselines stored at the previous report.
 */
public final class BitrateCalculator {

    /* ===== Reported values ===== */
    public long totalBitrate = 0;
    public long upBitrate = 0;
    public long baseValue = 0;
    public long downBytes = 0;
    public long upBytes = 0;
    public long totalBytes = 0;
    public long ratio = 0;
    /** Cleared after each report */
    public long intervalValue = 0;
    /** Cleared after each report */
    public long intervalExtra = 0;

    /* ===== Boolean flags ===== */
    /** When set, the interval values are reported as 0 */
    public boolean suppressed = false;
    public boolean flag = false;

    /* ===== Integer counters ===== */
    public int primaryCount = 0;
    public int secondaryCount = 0;
    public int primaryLevel;
    public int secondaryLevel;
    public int packetCount = 0;
    public int lastPacketCount = 0;
    public int firstEventCount = 0;
    public int secondEventCount = 0;

    /* ===== Previous counter baselines (for delta computation) ===== */
    public int lastFirstEventCount;
    public int lastSecondEventCount;
    public long lastDownBytes;
    public long lastUpBytes;
    public long lastTotalBytes;
    /** Time of the last bitrate calculation */
    public long lastUpdateTime = System.currentTimeMillis();
    /** Bitrates are only recalculated when this equals 257 */
    public long mode;

    /* ===== One remote user's figures from the latest room report ===== */
    public long bitrate;
    public long level;
    public long fps;
    public long videoBytes;
    public long audioBytes;
    public long total;
    public long latency;
    public long loss;
    public long rtt;
    public long jitter;
    public long totalCount;
    public long errors;
    public long count;
    public long packets;

    /* ===== Constructor ===== */
    public BitrateCalculator(long cdnLeve) {
        this.ratio = cdnLeve;
        // With mode at 0, the bitrates keep their last value (initially 0) until a caller sets
        // mode to 257.
        this.mode = 0;
    }

    /**
     * Build the report tuple.
     *
     * Delta = current cumulative - last interval baseline. After building,
     * the interval values are cleared and the baselines are updated.
     */
    public String buildReport() {
        // Compute deltas from baselines
        long deltaDown = downBytes - lastDownBytes;
        long deltaUp = upBytes - lastUpBytes;
        long deltaTotal = totalBytes - lastTotalBytes;

        // The subtraction is done in int and only then widened to long.
        long deltaPackets = packetCount - lastPacketCount;

        // Extract counter deltas
        int deltaFirstEvents = firstEventCount - lastFirstEventCount;
        int deltaSecondEvents = this.secondEventCount - lastSecondEventCount;

        if (257L == mode) {
            long elapsed = System.currentTimeMillis() - lastUpdateTime;
            if (elapsed > 0L) {
                // Integer bytes per millisecond, truncated before multiplying by 8. For example,
                // 12,500 bytes over 1,000 ms gives 12 * 8 = 96, and fewer bytes than elapsed
                // milliseconds gives 0. A non-positive delta leaves the previous bitrate in place.
                if (deltaTotal > 0L) totalBitrate = deltaTotal / elapsed * 8L;
                if (deltaUp > 0L) upBitrate = deltaUp / elapsed * 8L;
                // No other line in this class moves the timestamp, so elapsed spans back to the
                // last recalculation, or to construction the first time.
                lastUpdateTime = System.currentTimeMillis();
            }
        }

        // Build output buffer (20 values)
            Object[] buf = new Object[20];
        buf[0] = totalBitrate;
        buf[1] = upBitrate;
        buf[2] = this.baseValue;
        // When a counter is below its baseline, the report shows 0 instead of a negative delta.
        buf[3] = deltaDown <= 0L ? 0L : deltaDown;
        buf[4] = deltaUp <= 0L ? 0L : deltaUp;
        buf[5] = deltaTotal <= 0L ? 0L : deltaTotal;
        buf[6] = ratio;
        // Suppressed interval values are still cleared after the report, so they are dropped, not
        // carried into the next one.
        buf[7] = suppressed ? 0L : intervalValue;
        buf[8] = suppressed ? 0L : this.intervalExtra;
        buf[9] = primaryCount;
        buf[10] = secondaryCount;
        buf[11] = this.primaryLevel;
        buf[12] = secondaryLevel;
        buf[13] = deltaPackets <= 0L ? 0L : deltaPackets;
        buf[14] = 0;
        buf[15] = 0L;
        buf[16] = flag ? 1 : 0;
        buf[17] = suppressed ? 1 : 0;
        // Event deltas are not clamped and can be negative, unlike the byte and packet deltas.
        buf[18] = deltaFirstEvents;
        buf[19] = deltaSecondEvents;

        // Format as comma-separated tuple
        StringBuilder sb = DialogManager.newBuilder("(");
        // Joins the 20 values with commas and no spaces; Integer and Long entries both print as
        // plain digits.
        int idx = 0;
        while (idx < buf.length) {
            if (idx != 0) sb.append(",");
            sb.append(buf[idx]);
            idx++;
        }
        sb.append(")");

        // -- Store previous values for next-interval delta --

        // Clear interval values
            intervalValue = 0L;
        intervalExtra = 0L;
        lastDownBytes = downBytes;
        lastUpBytes = upBytes;
        lastTotalBytes = totalBytes;

        // Store packet baseline
        lastPacketCount = packetCount;

        lastFirstEventCount = firstEventCount;
        lastSecondEventCount = this.secondEventCount;
        return sb.toString();
    }
}
