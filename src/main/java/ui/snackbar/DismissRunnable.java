/*
 * Dismisses a snackbar with event 3, reaching it through the snackbar held by a layout listener.
 */
package ui.snackbar;

import com.androidadvance.topsnackbar.TSnackbar;

public class DismissRunnable implements Runnable {
    public final SnackbarLayoutListener snackbar;

    public DismissRunnable(SnackbarLayoutListener snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        // dispatchDismiss is called on the snackbar stored in the listener.
        this.snackbar.snackbar.dispatchDismiss(3);
    }
}
