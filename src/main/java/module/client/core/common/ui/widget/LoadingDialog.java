package module.client.core.common.ui.widget;

import android.content.Context;

import app.ui.dialog.ProgressDialog;

/**
 * Spinner dialog with an optional message, shown while a page waits for a request.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, Builder builder) {
        super(context, builder);
    }

    public static class Builder extends ProgressDialog.ProgressBuilder {
        /** Background drawable or colour resource of the dialog box; 0 keeps the default. */
        public int colorRes;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public LoadingDialog build() {
            if (colorRes != 0) {
                backgroundRes = colorRes;
            }
            return new LoadingDialog(context, this);
        }
    }
}
