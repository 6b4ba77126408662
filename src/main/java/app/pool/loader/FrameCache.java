package app.pool.loader;

import android.graphics.Bitmap;

/**
 * Frames of one video, by index in playing order; a slot is null until its frame is extracted.
 */
public class FrameCache {

    public final Bitmap[] frames;

    public FrameCache(int count) {
        this.frames = new Bitmap[Math.max(0, count)];
    }

    public Bitmap getFrame(int index) {
        return index >= 0 && index < frames.length ? frames[index] : null;
    }

    public void putFrame(int index, Bitmap bitmap) {
        if (index >= 0 && index < frames.length) {
            frames[index] = bitmap;
        }
    }

    public int size() {
        return frames.length;
    }
}
