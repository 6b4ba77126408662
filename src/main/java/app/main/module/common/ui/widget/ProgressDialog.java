package app.main.module.common.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Loading dialog with a percentage bar, used while files upload. {@link #setProgress} moves the
 * bar; the message can be changed through builder.message and messageView.
 */
public class ProgressDialog extends app.ui.dialog.ProgressDialog {

    public ProgressBar progressBar;
    public int progress;

    public ProgressDialog(Context context, Builder builder, DialogInterface.OnDismissListener dismissListener) {
        super(context, builder);
        if (dismissListener != null) {
            setOnDismissListener(dismissListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(progress);
        View parent = messageView == null ? null : (View) messageView.getParent();
        if (parent instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) parent;
            int width = (int) (160 * getContext().getResources().getDisplayMetrics().density);
            layout.addView(progressBar, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (progressBar != null) {
            progressBar.setProgress(this.progress);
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
