/*
 * Counts display frames in a shared counter. The frame callback re-posts itself only while started
 * is true. sample() reads the count and zeroes it in one atomic step, so each call returns the
 * frames counted since the previous call.
 */
package app.config;

import android.view.Choreographer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts display frames through Choreographer once FrameCallbackRunner has started it; sample()
 * takes the count since the previous sample.
 */
public class FrameLoop {

    public static final FrameLoop instance = new FrameLoop();

    public static FrameLoop getInstance() {
        return instance;
    }

    public final AtomicBoolean started = new AtomicBoolean(false);

    public final AtomicLong frames = new AtomicLong();

    public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            frames.incrementAndGet();
            // Once started is cleared, the loop ends after the current frame, and that frame is
            // still counted.
            if (started.get()) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    public long sample() {
        return frames.getAndSet(0);
    }
}
