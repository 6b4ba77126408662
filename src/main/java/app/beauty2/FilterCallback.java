package app.beauty2;

/**
 * filter, beauty panel call
 */
public interface FilterCallback {

    /** A filter was picked in the panel (0 = original). */
    void onFilterSelected(int pos);

    /** The panel's reset action: back to the original filter and no beauty. */
    void onReset();

    /** The intensity seek bar moved; value is 0 to 1. */
    default void onIntensityChanged(float value) {
    }
}
