package app.editor.metrics;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Time marks of the editor's steps (step number → last time it was reached, ms since boot).
 */
public class EditorMetrics {

    private static final SparseArray<Long> MARKS = new SparseArray<>();

    private EditorMetrics() {
    }

    public static synchronized void mark(int step) {
        MARKS.put(step, SystemClock.elapsedRealtime());
    }

    /** The last time step was marked, or -1. */
    public static synchronized long get(int step) {
        Long time = MARKS.get(step);
        return time == null ? -1 : time;
    }
}
