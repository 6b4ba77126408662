package app.pool.config;

import app.pool.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the shared video frame loader: how many frames are kept at most.
 */
public class CacheConfig {

    public int maxFrames = 100;

    /** Passes one progress event to every listener; a copy is iterated so listeners may unregister. */
    public static void notifyProgress(List<ImageItem> listeners, int state, int current, int total, long position, Object extra) {
        if (listeners == null) {
            return;
        }
        for (ImageItem listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.onProgress(state, current, total, position, extra);
            }
        }
    }
}
