package com.galravan.radar.lag.anr;

/**
 * Identifies one thread in an ANR report: name, id, state text and whether it is the main thread.
 */
public class ThreadKey {
    public final String name;
    public final long threadId;
    public final String state;
    public boolean mainThread;

    public ThreadKey(String name, long threadId, String state, boolean mainThread) {
        this.name = name;
        this.threadId = threadId;
        this.state = state;
        this.mainThread = mainThread;
    }

    @SuppressWarnings("deprecation")
    public ThreadKey(Thread thread, boolean mainThread) {
        this(thread.getName(), thread.getId(), String.valueOf(thread.getState()), mainThread);
    }

    public void setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
    }

    public boolean isMainThread() {
        return mainThread;
    }
}
