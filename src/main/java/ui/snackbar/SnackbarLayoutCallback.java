package ui.snackbar;

import com.androidadvance.topsnackbar.TSnackbar;

/**
 * Keeps the snackbar it was created for; adds no other state.
 */
public class SnackbarLayoutCallback implements TSnackbar.SnackbarLayout.OnLayoutChangeListener {
    public final TSnackbar snackbar;

    public SnackbarLayoutCallback(TSnackbar snackbar) {
        this.snackbar = snackbar;
    }

}
