/*
 * Keeps the input row matched to the edit text: on each change it shows the image view only while
 * there is input, and copies the text into the left label.
 */
package app.ui.commentinput;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.databinding2.MentionInputBinding;
import app.ui.input.TextChangeWatcher;

public class InputTextWatcher implements TextChangeWatcher {
    public final MentionInputBinding bindings;
    public final MentionEditText inputView;

    public InputTextWatcher(CommentPanel panelState, MentionInputBinding bindings, MentionEditText inputView) {
        this.bindings = bindings;
        this.inputView = inputView;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reads the edit text's own input text rather than the changed-text argument.
        this.bindings.imageView.setVisibility(TextUtils.isEmpty(this.inputView.getInputText()) ? View.GONE : View.VISIBLE);
        this.bindings.leftText.setText(this.inputView.getInputText());
    }
}
