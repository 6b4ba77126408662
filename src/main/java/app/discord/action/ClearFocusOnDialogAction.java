/*
 * Dialog button listener that closes the dialog and then takes focus away from one text field.
 */
package app.discord.action;

import android.widget.EditText;

import app.ui.dialog.BasicAlertDialog;

public final class ClearFocusOnDialogAction implements app.ui.dialog.BasicAlertDialog.ButtonClickListener {

    private final EditText editText;

    @Override
    public final void onClick(BasicAlertDialog dialog, BasicAlertDialog.ButtonType buttonType) {
        // The button type is ignored, so every button dismisses first and then clears the field's
        // focus.
        dialog.dismiss();
        editText.clearFocus();
    }


    public ClearFocusOnDialogAction(EditText editText) {
        this.editText = editText;
    }
}
