package app.ui.dialog.util;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

import app.helper.DialogManager;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;

/**
 * Dialog helpers. Dialogs shown through show() are remembered until dismissAll().
 */
public class DialogUtils extends ViewUtils {
    private static final List<Dialog> shown = new ArrayList<>();

    public static BasicAlertDialog show(BasicAlertDialog.AlertBuilder builder) {
        BasicAlertDialog dialog = DialogManager.show(builder);
        if (dialog != null) {
            shown.add(dialog);
        }
        return dialog;
    }

    /** Dismisses every dialog shown through show(), and the one in ViewUtils.dialog. */
    public static void dismissAll() {
        for (Dialog d : shown) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        shown.clear();
        if (ViewUtils.dialog != null && ViewUtils.dialog.isShowing()) {
            ViewUtils.dialog.dismiss();
        }
    }
}
