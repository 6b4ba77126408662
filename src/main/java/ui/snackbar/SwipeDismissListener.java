/*
 * Connects a swipe-to-dismiss behaviour to the snackbar manager. A completed swipe dismisses the
 * snackbar with event 0 whether it is current or next. Dragging pauses its timeout until the view
 * is back at rest.
 */
package ui.snackbar;

import android.view.View;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissListener implements SwipeDismissBehavior.OnDismissListener {
    public final TSnackbar snackbar;

    public SwipeDismissListener(TSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    public void onDismiss(View view) {
        // Current is checked before next, so a callback that matches both is dismissed only once.
        TSnackbar snackbar = this.snackbar;SnackbarManager snackbarManager = SnackbarManager.getInstance();SnackbarManager.Callback callback = snackbar.mManagerCallback;
        synchronized (snackbarManager.mLock) {
            if (snackbarManager.isCurrent(callback)) {
                snackbarManager.dispatchDismiss(snackbarManager.currentSnackbar, 0);
            } else if (snackbarManager.isNext(callback)) {
                snackbarManager.dispatchDismiss(snackbarManager.nextSnackbar, 0);
            }
        }
    }

    @Override
    public void onDragStateChanged(int state) {
        // While the view is dragged or settling its timeout is paused; back at rest it restarts.
        SnackbarManager snackbarManager = SnackbarManager.getInstance();
        if (state == SwipeDismissBehavior.STATE_DRAGGING || state == SwipeDismissBehavior.STATE_SETTLING) {
            // dismiss only removes timeout messages, so the snackbar stays visible while being
            // dragged.
            snackbarManager.dismiss(snackbar.mManagerCallback);
        } else if (state == SwipeDismissBehavior.STATE_IDLE) {
            // Restarts the record's full duration, not the time that was left when the drag began.
            snackbarManager.restoreTimeout(snackbar.mManagerCallback);
        }
    }
}
