package app.media.timeline;

import java.io.Serializable;

/**
 * A time range of the edited video played at another speed (scale 2 = twice as fast).
 */
public class TimeRangeScale implements Serializable {

    public long start;

    public long end;

    public float scale = 1f;

    public TimeRangeScale() {
    }

    public TimeRangeScale(long start, long end, float scale) {
        this.start = start;
        this.end = end;
        this.scale = scale;
    }
}
