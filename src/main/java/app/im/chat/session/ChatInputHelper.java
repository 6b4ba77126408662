package app.im.chat.session;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Puts the chat input in front: focus, caret at the end and the soft keyboard shown.
 */
public class ChatInputHelper {

    public static final class Holder {
        public static final ChatInputHelper INSTANCE = new ChatInputHelper();
    }

    /** The user tapped the text input: keep typing where the text ends. */
    public void handleInput(EditText input) {
        if (input == null) {
            return;
        }
        input.setVisibility(View.VISIBLE);
        input.setSelection(input.getText() == null ? 0 : input.getText().length());
        focusInput(input);
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public void focusInput(View input) {
        if (input == null) {
            return;
        }
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
