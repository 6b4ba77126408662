/*
 * Builds a two-button alert dialog whose content is set on a builder before the dialog is created.
 * A caller fills an AlertBuilder, or its Builder subclass whose build folds the extra fields in
 * through prepare, and creates the dialog. When the dialog is first created, onCreate reads the
 * builder once to fill the title, the message or a custom view, both buttons, colors, sizes and
 * the background. A button click calls that button's listener first and then dismisses the dialog
 * if dismissOnButtonClick is set. The builder is read only at creation, so later changes to it do
 * not reach the views.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;

import app.core.SingleCallback;
import app.helper.DialogManager;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;

public class BasicAlertDialog extends Dialog {

    /**
     * Kept for the dialog's whole life and read by onCreate and by the click handlers, so it must
     * be fully set before the dialog is first shown.
     */
    public AlertBuilder builder;

    /**
     * These views are filled by onCreate from the layout; they stay null until then, and also stay
     * null if the window is missing.
     */
    public RelativeLayout layoutRoot;
    public RelativeLayout contentPanel;
    public TextView titleView;
    public TextView messageView;
    public TextView negativeButton;
    public TextView positiveButton;
    public Space spaceView;

    /**
     * NORMAL fills the layout's title and message; CUSTOM replaces the content panel's children
     * with the builder's customView.
     */
    public enum DialogStyle {
        NORMAL,
        CUSTOM;
    }

    /**
     * Touches outside never cancel this dialog; the back key cancels until onCreate applies
     * builder.cancelable.
     */
    public BasicAlertDialog(AlertBuilder builder) {
        super(builder.context, R.style.CommonAlertDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.builder = builder;
    }

    /**
     * Runs after a button's listener, so the listener still sees an open dialog; with
     * dismissOnButtonClick false the dialog stays open until code closes it.
     */
    public final void dismissIfNeeded() {
        if (builder.dismissOnButtonClick) {
            dismiss();
        }
    }

    /**
     * Gets the dialog and the button that was pressed, so one listener can serve both buttons.
     */
    public interface ButtonClickListener {
        void onClick(@NonNull BasicAlertDialog basicAlertDialog, @NonNull ButtonType type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_basic);
        // Without a window nothing below runs: the views stay null and no click handlers are set.
        if (getWindow() == null) {
            return;
        }

        // A transparent window background leaves only the layout root's drawable visible.
        int color = ViewUtils.getColor(R.color.transparent);
        DisplayUtils.applyWindowColor(getWindow(), color, true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        contentPanel = findViewById(R.id.content_panel);
        layoutRoot = findViewById(R.id.layout_root);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.content);
        // Limits the message to a third of the screen height, e.g. 640 px on a 1920 px screen.
        messageView.setMaxHeight(DisplayUtils.getScreenHeight() / 3);
        positiveButton = findViewById(R.id.button_positive);
        spaceView = findViewById(R.id.item_space);

        // The listener runs first, then the optional dismiss; with a null listener the click only
        // dismisses.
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

        // CUSTOM puts customView in the panel at full width and wrapped height. The cast assumes
        // the root's parent is a FrameLayout, and horizontalMargin, in px with a default of 0,
        // becomes its left and right margin.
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
            // In NORMAL style a null or empty title or message hides its view instead of leaving a
            // blank line.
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
                // Lets taps on link spans in the message open them.
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // -1 keeps the layout's color; opaque white is also -1 as an int, so it cannot be chosen
        // through this field.
        if (builder.messageTextColor != -1) {
            messageView.setTextColor(builder.messageTextColor);
        }
        // TextView reads this int size as sp, so the default of 16 gives 16sp.
        messageView.setTextSize(builder.messageTextSize);
        if (builder.contentGravity != 0) {
            messageView.setGravity(builder.contentGravity);
        }

        // Hiding the negative button also hides the space between the buttons, which leaves the
        // positive button alone. The builder starts with the cancel text, so this happens only
        // when negativeText is cleared, e.g. set to an empty string.
        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(negativeButton, View.GONE);
            spaceView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(spaceView, View.GONE);
        } else {
            // A visible negative button takes the initial focus.
            negativeButton.setFocusable(true);
            negativeButton.setFocusableInTouchMode(true);
            negativeButton.requestFocus();
            negativeButton.setText(builder.negativeText);
        }
        if (builder.negativeTextColor != -1) {
            negativeButton.setTextColor(builder.negativeTextColor);
        }

        // The positive button has no default text, so it is hidden unless positiveText is set; its
        // text is still set below.
        if (TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(positiveButton, View.GONE);
        }
        positiveButton.setText(builder.positiveText);
        // A null typeface falls back to the platform default.
        Typeface typeface = builder.typeface == null ? Typeface.DEFAULT : builder.typeface;
        positiveButton.setTypeface(typeface);
        if (builder.positiveTextColor != -1) {
            positiveButton.setTextColor(builder.positiveTextColor);
        }

        // Only back-key cancelling follows the builder; cancelling on an outside touch stays off,
        // as set in the constructor.
        setCancelable(builder.cancelable);
        // A backgroundRes of 0 picks the standard alert background.
        layoutRoot.setBackgroundResource(builder.backgroundRes == 0
                ? R.drawable.dialog_alert_background : builder.backgroundRes);
    }

    public enum ButtonType {
        POSITIVE,
        NEGATIVE;
    }

    /**
     * A field holder with chaining setters; fields can also be assigned directly, as showConfirm
     * does. By default buttons dismiss the dialog, back cancels it, colors of -1 keep the
     * layout's, and the message size is 16.
     */
    public static class AlertBuilder {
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
        /** Gravity of the message text; 0 keeps the layout's. */
        public int contentGravity;

        public View customView;
        public Typeface typeface;
        public ButtonClickListener positiveListener;
        public ButtonClickListener negativeListener;

        public CharSequence title;
        public CharSequence message;
        public CharSequence negativeText;
        public CharSequence positiveText;

        /**
         * Uses the NORMAL style.
         */
        public AlertBuilder(Context context) {
            this(context, DialogStyle.NORMAL);
        }

        public AlertBuilder(Context context, DialogStyle style) {
            this.context = context;
            this.style = style;
            // Every builder starts with the cancel text, so the negative button shows unless this
            // is cleared.
            setNegativeText(R.string.text_cancel);
        }

        public AlertBuilder setTitle(@StringRes int title) {
            this.title = ViewUtils.getString(title);
            return this;
        }

        public AlertBuilder setMessage(@StringRes int message) {
            this.message = ViewUtils.getString(message);
            return this;
        }

        /**
         * A value of 0 is ignored and keeps any earlier text, so it cannot clear the button;
         * assign positiveText directly to do that.
         */
        public AlertBuilder setPositiveText(@StringRes int text) {
            if (text == 0) {
                return this;
            }
            positiveText = ViewUtils.getString(text);
            return this;
        }

        public AlertBuilder setNegativeText(@StringRes int text) {
            if (text == 0) {
                return this;
            }
            negativeText = ViewUtils.getString(text);
            return this;
        }

        public AlertBuilder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        /**
         * Takes dp and stores px; onCreate uses the px value unchanged in CUSTOM style.
         */
        public AlertBuilder setHorizontalMargin(int horizontalMargin) {
            this.horizontalMargin = DisplayUtils.dpToPx(horizontalMargin);
            return this;
        }

        public AlertBuilder setPositiveListener(@NonNull ButtonClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * Only creates the dialog; the caller still has to show it.
         */
        public BasicAlertDialog build() {
            return new BasicAlertDialog(this);
        }

        /** false keeps the back key from closing the dialog. */
        public AlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertBuilder setNegativeListener(@NonNull ButtonClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Builds the dialog and shows it through DialogManager. */
        public BasicAlertDialog showDialog() {
            return DialogManager.show(this);
        }
    }

    /**
     * A single-button message: the empty negative text hides the cancel button, back does not
     * close the dialog, and confirm dismisses it. Its context is the top activity.
     */
    public static void showConfirm(String text) {
        AlertBuilder builder = new BasicAlertDialog.AlertBuilder(ViewUtils.getTopActivity(), BasicAlertDialog.DialogStyle.NORMAL);
        builder.message = text;
        builder.negativeText = "";
        builder.setPositiveText(R.string.text_confirm);
        builder.cancelable = false;
        builder.positiveListener = (dialog, type) -> dialog.dismiss();
        DialogManager.show(builder);
    }

    /**
     * Shows nothing when there is no top activity or it is finishing. Otherwise confirm dismisses
     * the dialog and then calls callback with null, and back cannot close the dialog.
     */
    public static void showTipWithCallback(String title, SingleCallback<Void> callback) {
        Activity activity = ViewUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertBuilder builder = new BasicAlertDialog.AlertBuilder(ViewUtils.getTopActivity(), BasicAlertDialog.DialogStyle.NORMAL);
        builder.title = title;
        builder.setMessage(R.string.text_connect_zhiqiu_tip);
        builder.negativeText = "";
        builder.setPositiveText(R.string.text_confirm);
        builder.cancelable = false;
        builder.positiveListener = (alertDialog, type) -> {
            alertDialog.dismiss();
            callback.accept(null);
        };
        DialogManager.show(builder);
    }

    /**
     * The style choice for Builder; Builder's constructor maps each value onto the DialogStyle of
     * the same name.
     */
    public enum Type {
        NORMAL,
        CUSTOM
    }

    /** The same choice under the names DialogType and Style. */
    public static final class DialogType {
        public static final Type NORMAL = Type.NORMAL;
        public static final Type CUSTOM = Type.CUSTOM;

        /**
         * Private constructors keep both constant holders from being instantiated.
         */
        private DialogType() {
        }
    }

    public static final class Style {
        public static final Type NORMAL = Type.NORMAL;
        public static final Type CUSTOM = Type.CUSTOM;

        private Style() {
        }
    }

    /**
     * Takes other field names for the same settings and copies them onto the inherited fields in
     * prepare. These fields take effect only when this class's build runs. Its contentGravity
     * field hides the inherited one.
     */
    public static class Builder extends AlertBuilder {
        public final Type type;
        /** Margin in px between the dialog and the screen sides. */
        public int contentMargin = -1;
        /**
         * Only a positive value replaces messageTextSize; 0 keeps the inherited 16.
         */
        public int contentTextSize;
        /**
         * prepare always copies this over the inherited gravity, so Builder dialogs center the
         * message unless this is changed; 0 brings back the layout's gravity.
         */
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

        /**
         * Same effect as setMessage; the CharSequence overload below accepts styled text, whose
         * link spans the dialog makes tappable.
         */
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

        /**
         * Copies the new text into okText so that prepare does not overwrite it with an older
         * okText; 0 changes neither field.
         */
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

        /**
         * These aliases all go through the overriding setters, which keeps okText and cancelText
         * in step with the inherited texts.
         */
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

        /** Copies the alias fields into the alert builder's own fields. */
        public void prepare() {
            // An alias field wins only when it is set: null texts, a negative margin and a size of
            // 0 or less keep the inherited values. contentMargin is used as px with no dp
            // conversion, unlike setHorizontalMargin.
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
            super.contentGravity = contentGravity;
            // Copied into finals for the lambdas, so later changes to these fields do not reach a
            // prepared builder until prepare runs again.
            final ButtonClickListener ok = okListener;
            final ButtonClickListener cancel = cancelListener;
            final ButtonClickListener both = buttonClickListener;
            // If either listener is set, this replaces any positiveListener given through
            // setPositiveListener. The specific listener runs before the shared one: with
            // okListener A and buttonClickListener B, positive calls A then B and negative calls
            // only B.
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
        }

        @Override
        public BasicAlertDialog build() {
            // Must come before construction so that onCreate sees the copied values.
            prepare();
            return new BasicAlertDialog(this);
        }
    }
}
