/*
 * Layout-change listener bound to a snackbar. Its callback body is empty, so layout changes
 * trigger nothing here.
 */
package ui.snackbar;

import android.view.View;

import com.androidadvance.topsnackbar.TSnackbar;

public class SnackbarLayoutCallback implements TSnackbar.SnackbarLayout.OnLayoutChangeListener {
    public final TSnackbar snackbar;

    public SnackbarLayoutCallback(TSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom) {
    }

}
