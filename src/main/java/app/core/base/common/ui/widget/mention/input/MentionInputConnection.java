/*
 * Removes mentions as a whole when backspace is pressed. A delete key press goes to handleDelete,
 * which checks the edit text's range manager. The press falls through to the wrapped connection
 * only when no mention is involved. A keyboard's one-character deleteSurroundingText is turned
 * into key events so it takes the same path.
 */
package app.core.base.common.ui.widget.mention.input;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.core.base.common.ui.widget.mention.model.MentionRange;

/**
 * Backspace right behind a mention first selects the whole mention, the next backspace deletes
 * it at once (at once on the first press when specialDelete is set).
 */
public class MentionInputConnection extends InputConnectionWrapper {
    public final MentionEditText editText;

    public MentionInputConnection(InputConnection target, boolean mutable, MentionEditText editText) {
        super(target, mutable);
        this.editText = editText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && handleDelete()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only the single-character backspace is rerouted. Longer deletions go to the wrapped
        // connection and skip mention handling.
        if (beforeLength == 1 && afterLength == 0) {
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    private boolean handleDelete() {
        if (editText.rangeManager == null) {
            return false;
        }
        int selStart = editText.getSelectionStart();
        int selEnd = editText.getSelectionEnd();
        // A selection is deleted here only when it matches one mention exactly; any other
        // selection is deleted normally.
        if (selStart != selEnd) {
            if (editText.rangeManager.contains(selStart, selEnd)) {
                MentionRange range = editText.rangeManager.findRange(selStart, selEnd);
                deleteRange(range);
                return true;
            }
            return false;
        }
        MentionRange range = editText.rangeManager.rangeEndingAt(selStart);
        if (range == null) {
            return false;
        }
        // The selected flag marks the second press: the first press selects the mention and sets
        // the flag, and the next press finds it set and deletes the mention.
        if (editText.specialDelete || editText.isSelected()) {
            deleteRange(range);
        } else {
            editText.setSelected(true);
            editText.setSelection(range.start, range.end);
        }
        return true;
    }

    private void deleteRange(MentionRange range) {
        Editable editable = editText.getText();
        // Cleared first, so the next backspace starts the select-then-delete cycle again.
        editText.setSelected(false);
        if (editable != null && range != null) {
            editable.delete(range.start, range.end);
            if (editText.deleteHashTagListener != null) {
                editText.deleteHashTagListener.onDeleteHashTag(range);
            }
        }
    }
}
