/*
 * Moves a RelativeLayout up by half the keyboard height while the keyboard is shown, by animating
 * its top margin, and resets that margin to 0 when the keyboard hides.
 */
package app.share.dialog;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.keyboard.KeyboardLayoutListener;
import app.ui.util.ViewUtils;

/**
 * Moves the share dialog up while the keyboard is shown.
 */
public class ShareLayoutOffsetListener implements KeyboardLayoutListener.KeyboardListener{

    public final RelativeLayout layout;

    public ShareLayoutOffsetListener(FriendShareDialog dialog, RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // With keyboardHeight 600, the top margin animates from 0 to -300 over 150; the layout's
        // params must be FrameLayout.LayoutParams, or the cast throws.
        int offset = -keyboardHeight / 2;
        RelativeLayout target = layout;
        ViewUtils.animateInt(0, offset, 150, it -> {
            int topMargin = (int) it.getAnimatedValue();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
            params.topMargin = topMargin;
            target.setLayoutParams(params);
        });
    }

    @Override
    public void onKeyboardHidden() {
        // reset layout
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        params.topMargin = 0;
        layout.setLayoutParams(params);
    }
}
