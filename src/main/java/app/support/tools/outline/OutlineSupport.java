package app.support.tools.outline;

import app.ui.dialog.BasicAlertDialog;

/**
 * Small shared helpers: show a built alert, centre a scaled length.
 */
public final class OutlineSupport {
    private OutlineSupport() {
    }

    /** Builds the dialog and shows it. */
    public static BasicAlertDialog showDialog(BasicAlertDialog.AlertBuilder builder) {
        BasicAlertDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /** Offset that centres a length of size * scale inside total, e.g. (total - size * scale) / 2. */
    public static float centerOffset(float size, float scale, float total, int divisor) {
        return (total - size * scale) / divisor;
    }
}
