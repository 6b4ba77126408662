/*
 * Shows a progress indicator dialog with an optional message. A ProgressBuilder collects the
 * message, both cancel flags and the background, and onCreate applies them once when the dialog is
 * created. Both flags default to false, so a dialog built without changes cannot be cancelled by
 * back or an outside touch.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;

public class ProgressDialog extends Dialog {

    public ProgressBuilder builder;
    public TextView messageView;

    /**
     * The context and builder are passed separately; build passes the builder's own context.
     */
    public ProgressDialog(Context context, ProgressBuilder builder) {
        super(context, R.style.CustomProgressDialog);
        this.builder = builder;
    }

    public static class ProgressBuilder {
        public Context context;
        public CharSequence message;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public int backgroundRes;

        public ProgressBuilder(Context context) {
            this.context = context;
        }

        public ProgressDialog build() {
            return new ProgressDialog(context, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_progress_bar_view);

        messageView = findViewById(R.id.text_message);
        LinearLayout rootLayout = findViewById(R.id.layout_root_view);
        // The message shows only for non-empty text; null or empty text hides it and leaves the
        // indicator alone.
        if (!TextUtils.isEmpty(builder.message)) {
            messageView.setText(builder.message);
            messageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(messageView, View.VISIBLE);
        } else {

            messageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(messageView, View.GONE);
        }
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
        // A backgroundRes of 0 picks the default background shape.
        rootLayout.setBackgroundResource(builder.backgroundRes == 0 ? R.drawable.shape_progress_bar_bg : builder.backgroundRes);
    }
}
