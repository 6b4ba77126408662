/*
 * Static keyboard helpers that pass the view straight to ViewUtils; hideKeyboard and hideSoftInput
 * make the same hide call.
 */
package shared.app.core.ui.util;

import android.view.View;

import app.ui.util.ViewUtils;

/**
 * Soft keyboard show and hide for a view.
 */
public class KeyboardUtils {

    public static void showKeyboard(View view) {
        ViewUtils.showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        ViewUtils.hideKeyboard(view);
    }

    public static void hideSoftInput(View view) {
        ViewUtils.hideKeyboard(view);
    }
}
