/*
 * Single callback that dismisses the bottom dialog it was built with and ignores its argument.
 */
package app.discord.action;


import app.ui.dialog.BottomDialog;

public final class DismissDialogCallback implements app.core.SingleCallback {

    private final BottomDialog dialog;

    @Override
    public final void accept(Object view) {
        this.dialog.dismiss();
    }


    public DismissDialogCallback(BottomDialog dialog) {
        this.dialog = dialog;
    }
}
