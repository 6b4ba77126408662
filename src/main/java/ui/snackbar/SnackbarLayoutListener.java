/*
 * Attach-state listener that holds a snackbar. Both callbacks are empty. DismissRunnable reads the
 * held snackbar through this object.
 */
package ui.snackbar;

import android.view.View;

import com.androidadvance.topsnackbar.TSnackbar;

public class SnackbarLayoutListener implements TSnackbar.SnackbarLayout.OnAttachStateChangeListener {
    public final TSnackbar snackbar;

    public SnackbarLayoutListener(TSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

}
