/*
 * Returns the integer mean of the gaps between successive timestamps, using only the newest 30
 * gaps. The first call only records its timestamp and returns 0. For example, timestamps 0, 10 and
 * 30 return 0, 10, then (10+20)/2 = 15.
 */
package app.audio.timing;

import java.util.LinkedList;
import java.util.List;

public class JitterAverager {

    public boolean first = true;
    public long lastTimestamp = -1;
    public long sum = 0;
    public List<Long> intervals = new LinkedList<>();

    public long addSample(long timestamp) {
        long avg = 0;

        if (first) {
            first = false;
            sum = 0;
        } else {
            long delta = timestamp - lastTimestamp;
            intervals.add(delta);
            sum += delta;
        }
        lastTimestamp = timestamp;

        // Once 31 gaps are held, the oldest leaves both the list and sum, so the window stays at
        // 30.
        if (intervals.size() > 30) {
            long first = intervals.remove(0);
            sum -= first;
        }

        if (intervals.size() > 0) {
            avg = sum / intervals.size();
        }

        return avg;
    }
}
