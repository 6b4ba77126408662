/*
 * Extends the base progress dialog with a circular percentage ring and a hidden icon, both placed
 * ahead of the message. The views are built in onCreate, so calling setProgress before the dialog
 * is shown only stores the clamped value, and onCreate then applies it to the new ring. The nested
 * Builder makes build return this subclass with no dismiss listener.
 */
package app.main.module.common.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrotia.zhiqiu.common.ui.widget.CircleProgressbar;

/**
 * Loading dialog with a percentage bar, used while files upload. {@link #setProgress} moves the
 * bar; the message can be changed through builder.message and messageView.
 */
public class ProgressDialog extends app.ui.dialog.ProgressDialog {

    public CircleProgressbar progressView;
    /** Hidden until a caller shows a result icon (e.g. upload success) in place of the ring. */
    public ImageView iconView;
    /**
     * The last clamped percentage, from 0 to 100, is kept so that a value set before onCreate is
     * not lost.
     */
    public int progress;

    public ProgressDialog(Context context, Builder builder, DialogInterface.OnDismissListener dismissListener) {
        super(context, builder);
        // For null the call is skipped and no dismiss listener is installed.
        if (dismissListener != null) {
            setOnDismissListener(dismissListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressView = new CircleProgressbar(getContext());
        progressView.setProgress(progress);
        iconView = new ImageView(getContext());
        iconView.setVisibility(View.GONE);
        // The ring and icon are placed only when the message view exists and its parent is a
        // LinearLayout; otherwise both are created but never added.
        View parent = messageView == null ? null : (View) messageView.getParent();
        if (parent instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) parent;
            // Converts 48 dp to pixels: a density of 3.0 gives 144 px, and the cast drops any
            // fraction.
            int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
            layout.addView(progressView, 0, new LinearLayout.LayoutParams(size, size));
            // Index 1 puts the icon right after the ring, so both sit ahead of the message view.
            layout.addView(iconView, 1, new LinearLayout.LayoutParams(size, size));
        }
    }

    public void setProgress(int progress) {
        // Clamps to the range 0 to 100, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        if (progressView != null) {
            progressView.setProgress(this.progress);
        }
    }

    public static class Builder extends app.ui.dialog.ProgressDialog.ProgressBuilder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public ProgressDialog build() {
            return new ProgressDialog(context, this, null);
        }
    }
}
