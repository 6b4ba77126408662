/*
 * Builds a fixed-height bar in code: a back text view with a drawn chevron at the start, a centred
 * column holding the title and a hidden subtitle, and a text view at the end for the right action.
 * The constructor creates and places the views, wires the back, title and right views to onClick,
 * then applies any XML attributes read by name from the app namespace. onClick forwards to the
 * TitleBarListener according to which view was clicked. The setters change texts, icons, colours
 * and tints afterwards.
 */
package com.pelrotia.zhiqiu.common.ui.widget.titleBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.ui.dialog.titlebar.TitleBarListener;

/**
 * Page title bar: a back button on the left, a centred title with an optional subtitle and a text or
 * icon action on the right. Clicks go to the {@link TitleBarListener}.
 * Layout attributes (app namespace): title, subtitle, leftText, leftIcon, rightText, rightIcon,
 * hideLeft.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * Attributes are looked up by this namespace and a plain name directly on the AttributeSet.
     */
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public TextView leftView;
    public TextView titleView;
    public TextView subtitleText;
    public TextView rightTextView;
    /** Other names the pages use for the same title and right views. */
    public TextView titleText;
    /**
     * These are the same instances as titleView and rightTextView, so changes made through any
     * name show in the bar.
     */
    public TextView tvTitle;
    public TextView tvRight;

    public TitleBarListener listener;
    /**
     * Last value given to setRightResource; 0 until then.
     */
    public int rightResource;

    public TitleBar(Context context) {
        this(context, null, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        // dp rounds to the nearest pixel. Example: 12 dp at density 2.625 is 31.5 + 0.5, which
        // gives 32 px.
        int barHeight = dp(48);

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setTextColor(0xFF333333);
        // The default back icon is drawn in code and sized 20 dp.
        leftView.setCompoundDrawablesWithIntrinsicBounds(new BackArrowDrawable(dp(20), dp(2)), null, null, null);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF333333);
        titleView.getPaint().setFakeBoldText(true);
        // Caps the title at the screen width less 140 dp, so a long title ellipsizes instead of
        // running under the side views.
        titleView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - dp(140));
        center.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        subtitleText = new TextView(context);
        subtitleText.setSingleLine(true);
        subtitleText.setGravity(Gravity.CENTER);
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        subtitleText.setTextColor(0xFF999999);
        // Hidden until a non-empty subtitle attribute is set.
        subtitleText.setVisibility(GONE);
        center.addView(subtitleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(padding, 0, padding, 0);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(0xFF333333);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        titleText = titleView;
        tvTitle = titleView;
        tvRight = rightTextView;

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);

        // Without attributes the bar starts with empty texts and the default back icon.
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        CharSequence title = readText(attrs, "title");
        // Any title that is present replaces the text, even an empty one, unlike the subtitle,
        // which is applied only when non-empty.
        if (title != null) {
            titleView.setText(title);
        }
        CharSequence subtitle = readText(attrs, "subtitle");
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleText.setText(subtitle);
            subtitleText.setVisibility(VISIBLE);
        }
        CharSequence leftText = readText(attrs, "leftText");
        if (leftText != null) {
            leftView.setText(leftText);
        }
        CharSequence rightText = readText(attrs, "rightText");
        if (rightText != null) {
            rightTextView.setText(rightText);
        }
        // Icons only take resource references; a leftIcon replaces the default chevron.
        int leftIcon = attrs.getAttributeResourceValue(APP_NS, "leftIcon", 0);
        if (leftIcon != 0) {
            setLeftIcon(leftIcon);
        }
        int rightIcon = attrs.getAttributeResourceValue(APP_NS, "rightIcon", 0);
        if (rightIcon != 0) {
            setRightIcon(rightIcon);
        }
        if (attrs.getAttributeBooleanValue(APP_NS, "hideLeft", false)) {
            leftView.setVisibility(GONE);
        }
    }

    private CharSequence readText(AttributeSet attrs, String name) {
        // A resource reference is resolved to text through the context; a literal value is
        // returned as written, and a missing attribute gives null.
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return getContext().getText(res);
        }
        return attrs.getAttributeValue(APP_NS, name);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (listener == null) {
            return;
        }
        // Views are told apart by identity; the subtitle has no click listener.
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == rightTextView) {
            listener.onRightClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        }
    }

    public TitleBar setTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This setter and the next two pass the listener unchanged to setTitleBarListener and return
     * this for chaining.
     */
    public TitleBar setOnTitleBarListener(TitleBarListener listener) {
        return setTitleBarListener(listener);
    }

    public TitleBar setOnTitleBarClickListener(TitleBarListener listener) {
        return setTitleBarListener(listener);
    }

    public TitleBar setListener(TitleBarListener listener) {
        return setTitleBarListener(listener);
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightTextView;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setLeftIcon(int resId) {
        // 0 clears the icon.
        return setLeftIcon(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(int resId) {
        return setRightIcon(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    /**
     * Remembers the resource behind the right action (a menu the page opens on click, or an icon).
     * Drawable and mipmap resources are shown as the right icon.
     */
    public TitleBar setRightResource(int resId) {
        rightResource = resId;
        // 0 skips the type lookup, since 0 is not a valid resource id; any type other than
        // drawable or mipmap is only stored.
        String type = resId == 0 ? "" : getResources().getResourceTypeName(resId);
        if ("drawable".equals(type) || "mipmap".equals(type)) {
            setRightIcon(resId);
        }
        return this;
    }

    /** A colour resource colours the texts; a drawable or mipmap resource becomes the back icon. */
    public void applyTextColor(int resId) {
        // Any resource that is not a colour is taken to be a drawable and set as the back icon.
        String type = getResources().getResourceTypeName(resId);
        if ("color".equals(type)) {
            int color = ContextCompat.getColor(getContext(), resId);
            leftView.setTextColor(color);
            titleView.setTextColor(color);
            rightTextView.setTextColor(color);
        } else {
            setLeftIcon(resId);
        }
    }

    /** A colour resource tints the icons; a drawable or mipmap resource becomes the right icon. */
    public void applyTintColor(int resId) {
        String type = getResources().getResourceTypeName(resId);
        if ("color".equals(type)) {
            ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(getContext(), resId));
            // Tints the icons present now; icons set later are not tinted.
            tintDrawables(leftView, tint);
            tintDrawables(rightTextView, tint);
        } else {
            setRightIcon(resId);
        }
    }

    private static void tintDrawables(TextView view, ColorStateList tint) {
        Drawable[] drawables = view.getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                // mutate keeps the tint from reaching other users of the same drawable's shared
                // state, and wrap lets the tint apply through DrawableCompat.
                drawables[i] = DrawableCompat.wrap(drawables[i].mutate());
                DrawableCompat.setTintList(drawables[i], tint);
            }
        }
        // The possibly wrapped drawables must be set back for the view to draw them.
        view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /** Default back icon: a left-pointing chevron drawn with the text colour. */
    static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int size, int stroke) {
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(0xFF333333);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            path.reset();
            // The chevron runs from upper right to middle left and down to lower right, given as
            // fractions of the bounds.
            path.moveTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.2f);
            path.lineTo(getBounds().left + w * 0.3f, getBounds().top + h * 0.5f);
            path.lineTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            // draw uses only the paint, so a tint sets the paint's colour to the tint's default
            // colour. State colours are ignored, and null leaves the colour as it is.
            if (tint != null) {
                paint.setColor(tint.getDefaultColor());
                invalidateSelf();
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the chevron leaves most of its bounds empty.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
