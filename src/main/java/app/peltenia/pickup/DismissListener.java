/*
 * Stateless dialog button listener that dismisses the dialog for whichever button was pressed; the
 * private constructor leaves DISMISS_LISTENER as the shared instance.
 */
package app.peltenia.pickup;

import app.ui.dialog.BasicAlertDialog;

public final class DismissListener implements BasicAlertDialog.ButtonClickListener {

    public static final DismissListener DISMISS_LISTENER = new DismissListener();

    private DismissListener() {
    }

    @Override
    public final void onClick(BasicAlertDialog dialog, BasicAlertDialog.ButtonType buttonType) {
        dialog.dismiss();
    }
}
