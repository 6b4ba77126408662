/*
 * Dialog button listener that closes the dialog and then takes focus away from the message input
 * field.
 */
package app.discord.action;

import android.widget.EditText;

import app.ui.dialog.BasicAlertDialog;

public final class ClearFocusOnDialogClick implements app.ui.dialog.BasicAlertDialog.ButtonClickListener {

    private final EditText editText;

    @Override
    public final void onClick(BasicAlertDialog dialog, BasicAlertDialog.ButtonType buttonType) {
        // The button type is never read, so each button does the same: dismiss, then clear the
        // field's focus.
        dialog.dismiss();
        editText.clearFocus();
    }


    public ClearFocusOnDialogClick(EditText messageInput) {
        this.editText = messageInput;
    }
}
