/*
 * Shows a given view as a dialog pinned to the bottom of the screen and as wide as the display in
 * pixels. createAndShow builds, sizes and shows it in one call, and touches outside cancel it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;

public class BottomDialog extends Dialog {

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static BottomDialog createAndShow(Context context, View contentView) {
        BottomDialog dialog = new BottomDialog(context, R.style.BottomDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The width comes from the context's display metrics, e.g. 1080 px on a screen 1080 px
            // wide.
            params.width = metrics.widthPixels;

            window.setAttributes(params);

            // The dialog is shown only when it has a window; otherwise it is returned without
            // being shown.
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
        return dialog;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
