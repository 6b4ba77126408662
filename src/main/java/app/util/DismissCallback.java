/*
 * Callback that dismisses its dialog when it is invoked; the accepted value is cast to View and
 * then ignored.
 */
package app.util;

import android.view.View;

import app.core.SingleCallback;
import app.ui.dialog.ImageAlertDialog;

public final class DismissCallback implements SingleCallback {
    public final ImageAlertDialog dialog;

    public DismissCallback(ImageAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object o) {
        // An argument that is not a View throws ClassCastException here, before the dialog is
        // dismissed.
        View v = (View) o;
        dialog.dismiss();
    }
}
