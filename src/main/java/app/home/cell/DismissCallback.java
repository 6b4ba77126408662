/*
 * Single-shot callback that dismisses the bottom dialog it was given and ignores whatever value it
 * receives.
 */
package app.home.cell;

import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;

public final class DismissCallback implements SingleCallback {
    public final BottomDialog dialog;

    public DismissCallback(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public final void accept(Object obj) {
        this.dialog.dismiss();
    }
}
