/*
 * Watches the comment dialog's input. On each change it warns at the 200-character limit and
 * passes the inserted range to the @ helper. It shows the send button only for non-blank text and
 * copies the text into the dialog's sendData, which must already be set.
 */
package app.comment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrotia.zhiqiu.R;

import app.common.util.AppUtils;
import app.databinding2.PanelLayoutBinding;
import app.ui.util.ViewUtils;
import app.ui.input.TextChangeWatcher;
import app.util.ToastUtils;

public class CommentInputTextWatcher implements TextChangeWatcher {

    public final CommentInputDialog host;
    public final PanelLayoutBinding binding;

    public CommentInputTextWatcher(CommentInputDialog dialog, PanelLayoutBinding binding) {
        host = dialog;
        this.binding = binding;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ViewUtils.toSafeString(s).length() >= 200) {
            ToastUtils.showToast(R.string.input_limit_tip);
        }
        AppUtils.handleAtInput(host.inputEdit, s, start, count);
        Editable atText = host.inputEdit.getText();
        // The button hides only when both the changed text and the field are blank after trimming:
        // "   " hides it, " a" shows it.
        boolean disable = TextUtils.isEmpty(s.toString().trim()) && atText != null && TextUtils.isEmpty(atText.toString().trim());
        View sendTv = binding.panelBar.sendImage;
        sendTv.setVisibility(disable ? View.GONE : View.VISIBLE);
        host.sendData.setContent(s.toString());
    }
}
