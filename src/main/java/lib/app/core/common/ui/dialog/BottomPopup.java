/*
 * Wraps a given view in a dialog with no title, anchored to the bottom at full width, transparent
 * around the content and closed by a touch outside it. create builds and shows it in one call.
 */
package lib.app.core.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that slides a view in at the bottom of the screen, full width.
 */
public class BottomPopup extends Dialog {

    public final View contentView;

    public BottomPopup(Activity activity, View contentView) {
        super(activity);
        this.contentView = contentView;
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so it is detached from any earlier one before it
        // becomes the content.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /** Builds the popup for the view and shows it, unless the activity is finishing. */
    public static BottomPopup create(Activity activity, View contentView) {
        BottomPopup popup = new BottomPopup(activity, contentView);
        // Showing on a finishing or destroyed activity would fail for lack of a live window, so
        // the popup is then returned without being shown.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            popup.show();
        }
        return popup;
    }

    @Override
    public void dismiss() {
        // Calling dismiss on a popup that is not showing does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
