package app.pool.loader;

/**
 * One frame-extraction run of a BitmapLoader; cancel() makes the run stop before its next frame.
 */
public class FrameTask {

    public static final int STATE_LOADING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_CANCELLED = 3;

    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
