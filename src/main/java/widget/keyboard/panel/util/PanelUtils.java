package widget.keyboard.panel.util;

import android.content.Context;
import android.view.View;

import app.ui.util.ViewUtils;

/**
 * Keyboard helpers for the input panels.
 */
public class PanelUtils {

    public static void hideKeyboard(View view) {
        ViewUtils.hideKeyboard(view);
    }

    /** Height changes smaller than this are not a keyboard (80dp). */
    public static int getMinKeyboardHeight(Context context) {
        return ViewUtils.dpToPx(context, 80);
    }

    /** Gives focus back to the view without opening the keyboard. */
    public static void restoreFocus(View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }
}
