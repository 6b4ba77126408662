/*
 * Shows an alert on an image-background layout, filled from an ImageAlertBuilder whose fields
 * callers assign directly. onCreate reads the builder once to set the title or a custom view, the
 * message, both buttons and their colors. Each button calls its listener and then dismisses the
 * dialog when dismissOnButtonClick is set. Cancelling on an outside touch follows the builder's
 * cancelable flag, and any touch that reaches the dialog itself also runs the dismiss check.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;

import app.ui.util.ViewUtils;
import app.util.DisplayUtils;

public class ImageAlertDialog extends Dialog {

    public ImageAlertBuilder builder;

    public RelativeLayout layoutRoot;
    public RelativeLayout contentPanel;
    public TextView titleView;
    public TextView messageView;
    public TextView negativeButton;
    public TextView positiveButton;
    public Space spaceView;

    public enum DialogStyle {
        NORMAL,
        CUSTOM;
    }

    public ImageAlertDialog(ImageAlertBuilder builder) {
        super(builder.context, R.style.CommonAlertDialog);
        setCancelable(true);
        // On at first; onCreate then sets it from cancelable.
        setCanceledOnTouchOutside(true);
        this.builder = builder;
    }

    public final void dismissIfNeeded() {
        if (builder.dismissOnButtonClick) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_image_bg);
        // Without a window the method stops here and the views stay null.
        if (getWindow() == null) {
            return;
        }

        // A transparent window background leaves only the layout's own background visible.
        int color = ViewUtils.getColor(R.color.transparent);
        DisplayUtils.applyWindowColor(getWindow(), color, true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        contentPanel = findViewById(R.id.content_panel);
        layoutRoot = findViewById(R.id.layout_root);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.content);
        positiveButton = findViewById(R.id.button_positive);
        spaceView = findViewById(R.id.item_space);

        // The listener runs before the optional dismiss.
        positiveButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (builder.positiveListener != null) {
                builder.positiveListener.onClick(this, ButtonType.POSITIVE);
            }
            dismissIfNeeded();
        });

        negativeButton = findViewById(R.id.button_negative);
        negativeButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (builder.negativeListener != null) {
                builder.negativeListener.onClick(this, ButtonType.NEGATIVE);
            }
            dismissIfNeeded();
        });

        // CUSTOM puts customView in the panel at full width; the cast needs the root's parent to
        // be a FrameLayout, and horizontalMargin is in px.
        if (DialogStyle.CUSTOM.equals(builder.style)) {
            contentPanel.removeAllViews();
            contentPanel.addView(builder.customView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) layoutRoot.getLayoutParams();
            rootParams.leftMargin = builder.horizontalMargin;
            rootParams.rightMargin = builder.horizontalMargin;
            layoutRoot.setLayoutParams(rootParams);
        } else {
            // A null or empty title or message hides its view.
            if (TextUtils.isEmpty(builder.title)) {
                titleView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(titleView, View.GONE);
            } else {
                titleView.setText(builder.title);
            }

            if (TextUtils.isEmpty(builder.message)) {
                messageView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(messageView, View.GONE);
            } else {
                messageView.setText(builder.message);
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // -1 keeps the layout's color.
        if (builder.messageTextColor != -1) {
            messageView.setTextColor(builder.messageTextColor);
        }
        // TextView reads the size as sp, so the default of 16 gives 16sp.
        messageView.setTextSize(builder.messageTextSize);

        // Hiding the negative button also hides the space beside it. The builder starts with the
        // cancel text, so this needs negativeText cleared.
        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(negativeButton, View.GONE);
            spaceView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(spaceView, View.GONE);
        } else {
            negativeButton.setFocusable(true);
            negativeButton.setFocusableInTouchMode(true);
            negativeButton.requestFocus();
            negativeButton.setText(builder.negativeText);
        }
        if (builder.negativeTextColor != -1) {
            negativeButton.setTextColor(builder.negativeTextColor);
        }

        // There is no default positive text, so the button is hidden unless positiveText is set.
        if (TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(positiveButton, View.GONE);
        }
        positiveButton.setText(builder.positiveText);
        Typeface typeface = builder.typeface == null ? Typeface.DEFAULT : builder.typeface;
        positiveButton.setTypeface(typeface);
        if (builder.positiveTextColor != -1) {
            positiveButton.setTextColor(builder.positiveTextColor);
        }

        // Cancelling with back and with an outside touch both follow the same flag.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    public enum ButtonType {
        POSITIVE,
        NEGATIVE;
    }

    /**
     * Has no setters: callers assign the fields before calling build.
     */
    public static class ImageAlertBuilder {
        public final DialogStyle style;
        public final Context context;

        public int horizontalMargin;
        public int backgroundRes;
        public boolean dismissOnButtonClick = true;
        public boolean cancelable = true;
        public int positiveTextColor = -1;
        public int negativeTextColor = -1;
        public int messageTextColor = -1;
        public int messageTextSize = 16;

        public View customView;
        public Typeface typeface;
        public ButtonClickListener positiveListener;
        public ButtonClickListener negativeListener;

        public CharSequence title;
        public CharSequence message;
        public CharSequence negativeText;
        public CharSequence positiveText;

        /**
         * There is no constructor without a style, so callers must always give one.
         */
        public ImageAlertBuilder(Context context, DialogStyle style) {
            this.context = context;
            this.style = style;
            if (R.string.text_cancel != 0) {
                this.negativeText = ViewUtils.getString(R.string.text_cancel);
            }
        }

        /**
         * Creates the dialog without showing it.
         */
        public ImageAlertDialog build() {
            return new ImageAlertDialog(this);
        }
    }

    public interface ButtonClickListener {
        void onClick(@NonNull ImageAlertDialog alertDialog, @NonNull ButtonType type);
    }

    /**
     * Dialog delivers here the touches its views do not consume; each one dismisses the dialog
     * when dismissOnButtonClick is true, before normal handling.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        dismissIfNeeded();
        return super.onTouchEvent(event);
    }
}
