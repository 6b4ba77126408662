/*
 * Drives a snackbar's fade-out. When the animation starts, the message view and, if visible, the
 * action view go from fully opaque to transparent over 180 ms. When it ends, the stored event is
 * reported to the snackbar as hidden.
 */
package ui.snackbar;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.androidadvance.topsnackbar.TSnackbar;

public class SnackbarFadeListener extends ViewPropertyAnimatorListenerAdapter {
    public final TSnackbar snackbar;

    /**
     * Event value handed to the snackbar's onViewHidden when the animation ends.
     */
    public final int event;

    public SnackbarFadeListener(TSnackbar snackbar, int event) {
        this.snackbar = snackbar;
        this.event = event;
    }

    @Override
    public void onAnimationEnd(View view) {
        // Reports the hide only after the animation finishes, so the snackbar is not treated as
        // hidden mid-fade.
        this.snackbar.onViewHidden(this.event);
    }

    @Override
    public void onAnimationStart(View view) {
        // Alpha is forced to 1 first, so the fade always starts from fully opaque even if an
        // earlier animation left it lower.
        TSnackbar.SnackbarLayout snackbarLayout = this.snackbar.mView;snackbarLayout.getMessageView().setAlpha(1.0f);
        ViewCompat.animate(snackbarLayout.getMessageView()).alpha(0.0f).setDuration(180).setStartDelay(0).start();
        // A hidden second child is left untouched.
        if (snackbarLayout.getActionView().getVisibility() == View.VISIBLE) {
            snackbarLayout.getActionView().setAlpha(1.0f);
            // Same 180 ms fade with no delay, so both children finish together.
            ViewCompat.animate(snackbarLayout.getActionView()).alpha(0.0f).setDuration(180).setStartDelay(0).start();
        }
    }
}
