package app.sdk.config;

/** Figures of the live beauty stage for the quality report: filter time and the beauty values in use. */
public class Stats {

    public static class Holder {
        public static final Stats INSTANCE = new Stats();
    }

    /** Time spent in the filter group per frame, in milliseconds. */
    public final Cost filterCost = new Cost();

    public volatile int smoothSwitch;
    public volatile float bigEye;
    public volatile float thinFace;
    public volatile float skinWhitening;
    public volatile float skinSmooth;

    public static class Cost {
        public long count;
        public long total;
        public long max;

        public synchronized void record(long cost) {
            count++;
            total += cost;
            if (cost > max) {
                max = cost;
            }
        }

        public synchronized long average() {
            return count == 0 ? 0 : total / count;
        }
    }
}
