package app.beauty.filter;

/**
 * Swiping between preset filters.
 */
public class FilterSwitcher {

    /** Told the preset index, direction and progress (0 to 1) of a swipe. */
    public interface Listener {
        void switchFilter(int index, boolean isGoingUp, float alpha);
    }
}
