/*
 * A shared, stateless button listener that dismisses whichever ImageAlertDialog it is attached to,
 * whichever button type is pressed.
 */
package app.common.misc;

import app.ui.dialog.ImageAlertDialog;

/**
 * 消失事件监听器
 */
public final class DismissClickListener implements ImageAlertDialog.ButtonClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {

    }

    @Override
    public final void onClick(ImageAlertDialog dialog, ImageAlertDialog.ButtonType type) {
        dialog.dismiss();
    }
}
