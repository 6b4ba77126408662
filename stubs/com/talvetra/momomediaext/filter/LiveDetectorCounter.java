// Stand-in for the momo media ext detector counter (com.talvetra.momomediaext.filter; the media SDK is not served): counts the stickers that need each detector and says when a count drops to 0.
package com.talvetra.momomediaext.filter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveDetectorCounter {

    public interface DetectorCountListener {
        void onDetectorFinish(String detector);
    }

    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private volatile DetectorCountListener listener;

    public void setDetectorCountListener(DetectorCountListener listener) {
        this.listener = listener;
    }

    public synchronized void increment(String detector) {
        Integer n = counts.get(detector);
        counts.put(detector, n == null ? 1 : n + 1);
    }

    /** Counts one sticker less for the detector; at 0 the listener hears that it may stop. */
    public synchronized void decrement(String detector) {
        Integer n = counts.get(detector);
        int left = n == null ? 0 : Math.max(0, n - 1);
        counts.put(detector, left);
        DetectorCountListener l = listener;
        if (left == 0 && l != null) {
            l.onDetectorFinish(detector);
        }
    }

    public int getCountByDetector(String detector) {
        Integer n = counts.get(detector);
        return n == null ? 0 : n;
    }
}
