/*
 * Click listener that reports the click to VdsAgent and then dismisses the given bottom dialog;
 * the resend confirmation uses it for its right button.
 */
package app.im.chat.cell;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.ui.dialog.BottomDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissClickListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VdsAgent.lambdaOnClick(view);
        dialog.dismiss();
    }
}
