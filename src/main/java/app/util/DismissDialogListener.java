/*
 * Stateless button listener that dismisses whichever dialog is clicked, whatever the button type,
 * so one shared instance serves all dialogs.
 */
package app.util;

import app.ui.dialog.ImageAlertDialog;

public final class DismissDialogListener implements ImageAlertDialog.ButtonClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onClick(ImageAlertDialog dialog, ImageAlertDialog.ButtonType type) {
        dialog.dismiss();
    }
}
