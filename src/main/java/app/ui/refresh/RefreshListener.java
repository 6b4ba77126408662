package app.ui.refresh;

/**
 * Listener for refresh helper listener
 */
public interface RefreshListener {
    /**
     * Call back when refresh
     */
    void onRefresh();
}
