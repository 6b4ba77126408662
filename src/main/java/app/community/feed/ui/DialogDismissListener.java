/*
 * Callback that ignores the value it receives and dismisses the bottom dialog captured at
 * construction.
 */
package app.community.feed.ui;

import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;

public final class DialogDismissListener implements SingleCallback {
    public final BottomDialog dialog;

    @Override
    public final void accept(Object value) {
        this.dialog.dismiss();
    }

    public DialogDismissListener(BottomDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
