/*
 * Counts frames in a synchronized onFrame and, once a window lasts at least a second, turns its
 * count into fps; Holder.INSTANCE is one shared tracker.
 */
package app.trace;

/**
 * Counts camera frames and keeps the frame rate of the last whole second.
 */
public class FrameTracker {

    public long windowStart;
    public int framesInWindow;
    public volatile int fps;
    public long totalFrames;

    public synchronized void onFrame() {
        long now = System.currentTimeMillis();
        totalFrames++;
        if (windowStart == 0L) {
            windowStart = now;
        }
        framesInWindow++;
        if (now - windowStart >= 1000L) {
            // 45 frames over 1500 ms give 45 * 1000 / 1500 = 30.
            fps = (int) (framesInWindow * 1000L / (now - windowStart));
            framesInWindow = 0;
            windowStart = now;
        }
    }

    public static class Holder {
        public static final FrameTracker INSTANCE = new FrameTracker();
    }
}
