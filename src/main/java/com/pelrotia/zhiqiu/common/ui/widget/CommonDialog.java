package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import app.ui.dialog.BasicAlertDialog;

/**
 * Alert dialog with a title, a message (or a custom view) and confirm/cancel buttons. It is the
 * {@link BasicAlertDialog} with its {@link BasicAlertDialog.Builder}.
 */
public class CommonDialog extends BasicAlertDialog {

    public RelativeLayout rootLayout;

    public CommonDialog(BasicAlertDialog.Builder builder) {
        super(builder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = layoutRoot;
        if (messageView != null && builder instanceof BasicAlertDialog.Builder) {
            messageView.setGravity(((BasicAlertDialog.Builder) builder).contentGravity);
        }
    }

    public static class Builder extends BasicAlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, Type type) {
            super(context, type);
        }

        @Override
        public Builder setContent(@StringRes int content) {
            super.setContent(content);
            return this;
        }

        @Override
        public Builder setContent(CharSequence content) {
            super.setContent(content);
            return this;
        }

        @Override
        public Builder setTitle(@StringRes int title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(@StringRes int message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setPositiveText(@StringRes int text) {
            super.setPositiveText(text);
            return this;
        }

        @Override
        public Builder setNegativeText(@StringRes int text) {
            super.setNegativeText(text);
            return this;
        }

        @Override
        public Builder setOkText(@StringRes int text) {
            return setPositiveText(text);
        }

        @Override
        public Builder setConfirmText(@StringRes int text) {
            return setPositiveText(text);
        }

        @Override
        public Builder setCancelText(@StringRes int text) {
            return setNegativeText(text);
        }

        @Override
        public Builder setHorizontalMargin(int horizontalMargin) {
            super.setHorizontalMargin(horizontalMargin);
            return this;
        }

        @Override
        public CommonDialog build() {
            prepare();
            return new CommonDialog(this);
        }
    }
}
