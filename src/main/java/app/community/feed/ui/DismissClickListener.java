/*
 * Click callback that closes the bottom dialog it was built with, whatever object the click passes
 * in.
 */
package app.community.feed.ui;


import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;

public final class DismissClickListener implements SingleCallback {
    public final BottomDialog dialog;

    public DismissClickListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object clicked) {
        dialog.dismiss();
    }
}
