package ui.snackbar;

import android.view.View;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * On a swipe, sends event 0 to the record matching this snackbar's callback.
 */
public class SwipeDismissListener implements SwipeDismissBehavior.OnDismissListener {
    public final TSnackbar snackbar;

    public SwipeDismissListener(TSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    public void onDismiss(View view) {
        TSnackbar snackbar = this.snackbar;SnackbarManager snackbarManager = SnackbarManager.getInstance();SnackbarManager.Callback callback = snackbar.e;
        // The current record is checked first; if neither record matches, the swipe is ignored.
        synchronized (snackbarManager.mLock) {
            if (snackbarManager.isCurrent(callback)) {
                snackbarManager.dispatchDismiss(snackbarManager.currentSnackbar, 0);
            } else if (snackbarManager.isNext(callback)) {
                snackbarManager.dispatchDismiss(snackbarManager.nextSnackbar, 0);
            }
        }
    }
}
