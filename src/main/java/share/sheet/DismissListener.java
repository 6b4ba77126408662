/*
 * Click callback that dismisses the bottom dialog it was built with, whichever view was tapped.
 */
package share.sheet;

import android.view.View;

import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;

public final class DismissListener implements SingleCallback<View> {

    public final BottomDialog dialog;

    public DismissListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(View view) {
        dialog.dismiss();
    }
}
