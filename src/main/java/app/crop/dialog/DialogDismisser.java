/*
 * Single-argument callback that dismisses the wrapped bottom dialog whenever accept runs; the
 * argument passed in is ignored.
 */
package app.crop.dialog;

import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;

public final class DialogDismisser implements SingleCallback {
    public final BottomDialog dialog;

    @Override
    public final void accept(Object view) {
        dialog.dismiss();
    }

    public DialogDismisser(BottomDialog dialog) {
        this.dialog = dialog;
    }
}
