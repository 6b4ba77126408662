/*
 * Restores the editor layout when the soft keyboard hides: the given view's top margin is reset to
 * zero, the mention editor loses focus, and the owner's ignoreFocusLoss flag is cleared; a shown
 * keyboard changes nothing.
 */
package app.publish.editor;

import android.view.View;
import android.widget.LinearLayout;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.keyboard.KeyboardLayoutListener;

public class KeyboardHideListener
        implements KeyboardLayoutListener.KeyboardListener {
    public final MentionEditText editText;
    public final View view;
    public final AudioPreviewItem owner;

    public KeyboardHideListener(AudioPreviewItem owner, View view, MentionEditText editText) {
        this.owner = owner;
        this.view = view;
        this.editText = editText;
    }

    @Override
    public void onKeyboardShown(int height) {

    }

    @Override
    public void onKeyboardHidden() {
        // The cast assumes the view sits in a LinearLayout, because any other parent's params
        // would throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = 0;
        view.setLayoutParams(params);
        editText.clearFocus();
        owner.ignoreFocusLoss = false;
    }
}
