/*
 * Closes the held dialog on a view click, and onClick forwards to accept so both entry points
 * behave the same.
 */
package app.common.util;

import android.app.Dialog;
import android.view.View;

import app.core.SingleCallback;

/**
 * Click action that closes the given dialog.
 */
public final class DialogDismisser implements SingleCallback<View>, View.OnClickListener {
    public final Dialog dialog;

    public DialogDismisser(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(View view) {
        // A null dialog or one that is already hidden is skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        accept(v);
    }
}
