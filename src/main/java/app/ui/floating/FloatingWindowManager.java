package app.ui.floating;

import app.main.core.widget.floating.FloatingMagnetManager;

/**
 * Entry point some pages use for the shared floating window; it is the {@link FloatingMagnetManager}.
 */
public final class FloatingWindowManager {
    private FloatingWindowManager() {
    }

    public static FloatingMagnetManager getInstance() {
        return FloatingMagnetManager.getInstance();
    }
}
