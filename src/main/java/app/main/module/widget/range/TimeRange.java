package app.main.module.widget.range;

/**
 * A selected stretch of a video in ms: start, end and their difference.
 */
public class TimeRange {
    public long start;
    public long end;
    public long duration;

    public TimeRange(long start, long end) {
        set(start, end);
    }

    public void set(long start, long end) {
        this.start = start;
        this.end = end;
        this.duration = end - start;
    }

    @Override
    public String toString() {
        return "TimeRange{" + start + ", " + end + "}";
    }
}
