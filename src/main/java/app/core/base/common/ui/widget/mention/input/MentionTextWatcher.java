/*
 * Passes each text edit to the edit text's range manager. Stored mention ranges then shift with
 * inserted or removed text, or are dropped when the edit touches them.
 */
package app.core.base.common.ui.widget.mention.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

/**
 * Moves or drops the edit text's mention ranges as its text changes.
 */
public class MentionTextWatcher implements TextWatcher {
    public final MentionEditText editText;

    public MentionTextWatcher(MentionEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.rangeManager != null) {
            // Runs in onTextChanged, where start, before and count describe the edit just made.
            editText.rangeManager.onTextChanged(start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
