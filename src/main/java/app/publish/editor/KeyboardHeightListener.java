/*
 * Keeps a mood card's keyboardHeight and panelHeight in step with the soft keyboard. When the
 * keyboard shows, it records the height and opens the tool popup if the title field has focus.
 * When the keyboard hides, it dismisses a collapsed popup, zeroes keyboardHeight, resets the
 * panel's top margin and clears focus.
 */
package app.publish.editor;

import android.widget.LinearLayout;

import app.databinding2.IncludedRecyclerBinding;
import app.keyboard.KeyboardLayoutListener;

public class KeyboardHeightListener implements KeyboardLayoutListener.KeyboardListener {
    public final IncludedRecyclerBinding binding;
    public final MoodCardItem owner;

    public KeyboardHeightListener(MoodCardItem owner, IncludedRecyclerBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        owner.keyboardHeight = keyboardHeight;
        owner.panelHeight = keyboardHeight;

        if (binding.includedHolder.titleEdit.hasFocus()) {
            owner.showToolPopup(keyboardHeight, owner.panelView, binding.includedHolder.legacySpaceView);
        }
    }

    @Override
    public void onKeyboardHidden() {
        owner.dismissPopupForState(owner.panelState);
        // panelHeight is left unchanged here, so an expanded panel still takes the last keyboard
        // height.
        owner.keyboardHeight = 0;

        LinearLayout.LayoutParams panelParams =
                (LinearLayout.LayoutParams) owner.panelView.getLayoutParams();
        panelParams.topMargin = 0;
        owner.panelView.setLayoutParams(panelParams);

        owner.focusedEditText.clearFocus();
    }
}
