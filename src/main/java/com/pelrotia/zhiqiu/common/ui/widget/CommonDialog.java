package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;

/**
 * Alert dialog with a title, a message (or a custom view) and confirm/cancel buttons. It is the
 * {@link BasicAlertDialog} with the builder names the pages use (ok/confirm/positive,
 * cancel/negative, content).
 */
public class CommonDialog extends BasicAlertDialog {

    public enum Type {
        NORMAL,
        CUSTOM
    }

    /** The same choice under the names DialogType and Style. */
    public static final class DialogType {
        public static final Type NORMAL = Type.NORMAL;
        public static final Type CUSTOM = Type.CUSTOM;

        private DialogType() {
        }
    }

    public static final class Style {
        public static final Type NORMAL = Type.NORMAL;
        public static final Type CUSTOM = Type.CUSTOM;

        private Style() {
        }
    }

    public RelativeLayout rootLayout;

    public CommonDialog(Builder builder) {
        super(builder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = layoutRoot;
        Builder commonBuilder = (Builder) builder;
        if (messageView != null && commonBuilder.contentGravity != 0) {
            messageView.setGravity(commonBuilder.contentGravity);
        }
    }

    public static class Builder extends BasicAlertDialog.AlertBuilder {
        public final Type type;
        /** Margin in px between the dialog and the screen sides. */
        public int contentMargin = -1;
        public int contentTextSize;
        public int contentGravity = Gravity.CENTER;
        /** Text fields under the pages' names; when set they replace positiveText / negativeText. */
        public CharSequence okText;
        public CharSequence cancelText;
        /** Runs for both buttons; okListener / cancelListener run for one button each. */
        public ButtonClickListener buttonClickListener;
        public ButtonClickListener okListener;
        public ButtonClickListener cancelListener;

        public Builder(Context context) {
            this(context, Type.NORMAL);
        }

        public Builder(Context context, Type type) {
            super(context, type == Type.CUSTOM ? DialogStyle.CUSTOM : DialogStyle.NORMAL);
            this.type = type;
        }

        public Builder setContent(@StringRes int content) {
            this.message = ViewUtils.getString(content);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.message = content;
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
            if (text != 0) {
                okText = positiveText;
            }
            return this;
        }

        @Override
        public Builder setNegativeText(@StringRes int text) {
            super.setNegativeText(text);
            if (text != 0) {
                cancelText = negativeText;
            }
            return this;
        }

        public Builder setOkText(@StringRes int text) {
            return setPositiveText(text);
        }

        public Builder setConfirmText(@StringRes int text) {
            return setPositiveText(text);
        }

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
            if (okText != null) {
                positiveText = okText;
            }
            if (cancelText != null) {
                negativeText = cancelText;
            }
            if (contentMargin >= 0) {
                horizontalMargin = contentMargin;
            }
            if (contentTextSize > 0) {
                messageTextSize = contentTextSize;
            }
            final ButtonClickListener ok = okListener;
            final ButtonClickListener cancel = cancelListener;
            final ButtonClickListener both = buttonClickListener;
            if (ok != null || both != null) {
                positiveListener = (dialog, type) -> {
                    if (ok != null) {
                        ok.onClick(dialog, type);
                    }
                    if (both != null) {
                        both.onClick(dialog, type);
                    }
                };
            }
            if (cancel != null || both != null) {
                negativeListener = (dialog, type) -> {
                    if (cancel != null) {
                        cancel.onClick(dialog, type);
                    }
                    if (both != null) {
                        both.onClick(dialog, type);
                    }
                };
            }
            return new CommonDialog(this);
        }
    }
}
