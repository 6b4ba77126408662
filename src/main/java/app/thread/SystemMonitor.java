package app.thread;

/**
 * Last process memory sample, written by MemoryProbe.
 */
public final class SystemMonitor {

    /** Set while a MemoryProbe is queued; the probe clears it before sampling. */
    public static volatile boolean probePending = false;

    /** Time tick (ms) of the last sample. */
    public static volatile long lastProbeTick = 0;

    /** Total PSS of the process in MB at the last sample. */
    public static volatile int memoryUsageMb = 0;
}
