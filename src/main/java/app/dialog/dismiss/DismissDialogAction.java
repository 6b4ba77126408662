/*
 * Callback that dismisses the bottom dialog it was built with and ignores the value passed to
 * accept; it holds that dialog for its own lifetime.
 */
package app.dialog.dismiss;

import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;

public final class DismissDialogAction implements SingleCallback {

    public final BottomDialog dialog;

    /**
     * @param dialog the dialog to dismiss
     */
    public DismissDialogAction(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object obj) {
        this.dialog.dismiss();
    }
}
