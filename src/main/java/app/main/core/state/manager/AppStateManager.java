package app.main.core.state.manager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Process-wide transient UI state (values kept while a page flow is open); reset() drops it all
 * when the flow is left.
 */
public class AppStateManager {

    private static final AppStateManager INSTANCE = new AppStateManager();

    private final Map<String, Object> states = new ConcurrentHashMap<>();

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
        states.clear();
    }
}
