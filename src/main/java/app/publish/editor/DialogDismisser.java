/*
 * Dismisses the held BottomDialog whenever its single-argument callback fires and ignores the
 * argument, so it can serve as a click handler.
 */
package app.publish.editor;

import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;

public final class DialogDismisser implements SingleCallback {
    public final BottomDialog dialogHelper;

    public DialogDismisser(BottomDialog dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public final void accept(Object obj) {
        this.dialogHelper.dismiss();
    }
}
