/*
 * Watches the feed keyboard's input. Each change goes to the @ helper for the inserted range.
 * Outside home or detail pages, a toast appears on any change that leaves the text at 200
 * characters or longer.
 */
package app.comment.ui;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.FeedPhotoDetailKeyboard;

import app.common.util.AppUtils;
import app.ui.util.ViewUtils;
import app.ui.input.TextChangeWatcher;
import app.util.ToastUtils;

public class FeedKeyboardTextWatcher implements TextChangeWatcher {

    public final CommentInputController host;
    public final FeedPhotoDetailKeyboard keyboard;

    public FeedKeyboardTextWatcher(CommentInputController host, FeedPhotoDetailKeyboard keyboard) {
        this.host = host;
        this.keyboard = keyboard;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AppUtils.handleAtInput(this.keyboard.getEditInputMessage(), s, start, count);
        if (!this.host.isHomeOrDetailPage() && ViewUtils.toSafeString(s).length() >= 200) {
            ToastUtils.showToast(R.string.input_limit_tip);
        }
    }
}
