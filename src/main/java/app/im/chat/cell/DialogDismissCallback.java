/*
 * SingleCallback that ignores its argument and dismisses the given bottom dialog; it is set as a
 * click listener for the dialog's first item.
 */
package app.im.chat.cell;

import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;

public final class DialogDismissCallback implements SingleCallback {
    public final BottomDialog dialog;

    public DialogDismissCallback(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object obj) {
        dialog.dismiss();
    }
}
