package module.client.core.watcher;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import app.core.SingleCallback;

/**
 * Limits an EditText to maxLength characters: longer text is cut back and the cursor kept in
 * range; within the limit the current length is reported.
 */
public class LengthLimitWatcher implements TextWatcher {
    public final int maxLength;
    public final EditText editText;
    public final SingleCallback<Integer> lengthListener;

    public LengthLimitWatcher(int maxLength, EditText editText, SingleCallback<Integer> lengthListener) {
        this.maxLength = maxLength;
        this.editText = editText;
        this.lengthListener = lengthListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            int selEnd = Selection.getSelectionEnd(s);
            // delete re-enters afterTextChanged with the cut text, which then reports its length.
            s.delete(maxLength, s.length());
            Selection.setSelection(s, Math.min(Math.max(selEnd, 0), s.length()));
            return;
        }
        if (lengthListener != null) {
            lengthListener.accept(s.length());
        }
    }
}
