package app.config;

public final class SampleFlag {
    public boolean flag;
    public int value;
    /**
     * Only value is stored; flag stays false until a caller sets it.
     */
    public SampleFlag(long id, int value) {
        this.value = value;
    }
}
