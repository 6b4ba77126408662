package app.publish.editor;

import android.view.View;

import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;

/**
 * 点击后关闭对话框
 * */
public final class DialogDismissListener implements SingleCallback {
    public final BottomDialog dialog;

    public DialogDismissListener(BottomDialog d) {
        dialog = d;
    }

    @Override
    public final void accept(Object clicked) {
        // clicked must be a View, or the cast throws before the dialog closes.
        View view = (View) clicked;
        dialog.dismiss();
    }
}
