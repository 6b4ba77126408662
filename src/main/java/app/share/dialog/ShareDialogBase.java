package app.share.dialog;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.ProgressDialog;

/**
 * Base for share helpers that run on an activity and may show a progress dialog.
 */
public abstract class ShareDialogBase {
    public FragmentActivity activity;
    public ProgressDialog dialog;

    /**
     * Holds the host activity and the progress dialog that subclasses build and close.
     */
    public ShareDialogBase(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when no dialog has been built yet, so callers need not check first.
     */
    public void dismissDialog() {
        if(dialog == null) return;
        dialog.dismiss();
    }
}
