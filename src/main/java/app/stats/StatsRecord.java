/*
 * Plain holder of an enabled flag and three int counters, with no logic.
 */
package app.stats;

public class StatsRecord {
    public boolean enabled;
    public int count;
    public int total;
    public int peak;
}
