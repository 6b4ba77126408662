package ui.snackbar;

import com.androidadvance.topsnackbar.TSnackbar;

/**
 * Keeps the snackbar it was created for; adds no other state.
 */
public class SnackbarLayoutListener implements TSnackbar.SnackbarLayout.OnAttachStateChangeListener {
    public final TSnackbar snackbar;

    public SnackbarLayoutListener(TSnackbar snackbar) {
        this.snackbar = snackbar;
    }

}
