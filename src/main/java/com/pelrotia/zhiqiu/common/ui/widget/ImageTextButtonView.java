/*
 * Builds an icon-plus-text button by inflating item_image_text_button, adding it as a child, and
 * styling the icon and text from optional XML attributes. setText hides the text when it is null
 * or empty, so an absent text attribute leaves only the icon. The icon resource defaults to 0 when
 * the attribute is missing.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;

import app.ui.util.ViewUtils;

public class ImageTextButtonView extends FrameLayout {

    public TextView textView;
    public ImageView iconView;

    public ImageTextButtonView(@NonNull Context context) {
        this(context, null);
    }

    public ImageTextButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = ViewUtils.inflate(R.layout.item_image_text_button);
        textView = view.findViewById(R.id.text);
        iconView = view.findViewById(R.id.image_icon);
        addView(view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButtonView);

        setImageResource(a.getResourceId(R.styleable.ImageTextButtonView_icon, 0));
        setText(a.getString(R.styleable.ImageTextButtonView_text));
        int textColorRes = a.getResourceId(R.styleable.ImageTextButtonView_textColor, 0);
        // A non-zero resource id means the attribute is a color reference, resolved through
        // ViewUtils.getColor. Otherwise a literal color is used if one is present. If neither
        // applies, the layout's own color stays.
        if (textColorRes != 0) {
            textView.setTextColor(ViewUtils.getColor(textColorRes));
        } else if (a.hasValue(R.styleable.ImageTextButtonView_textColor)) {
            textView.setTextColor(a.getColor(R.styleable.ImageTextButtonView_textColor, 0));
        }
        // The fallback 12 is raw pixels, not sp, because the size is applied with COMPLEX_UNIT_PX.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.ImageTextButtonView_textSize, 12));

        int textLeftSpace = a.getDimensionPixelSize(R.styleable.ImageTextButtonView_textMargin, 5);
        // This cast requires the inflated text view's parent to be a LinearLayout; any other
        // parent throws ClassCastException here.
        LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        tvLayoutParams.leftMargin = textLeftSpace;
        textView.setLayoutParams(tvLayoutParams);

        // The default -1 marks a missing attribute. Any value of 0 or below keeps the layout's
        // icon size; a positive value makes the icon square, for example 48 px by 48 px.
        int iconWidth = a.getDimensionPixelSize(R.styleable.ImageTextButtonView_iconSize, -1);
        if (iconWidth > 0) {
            ViewGroup.LayoutParams iconParam = iconView.getLayoutParams();
            iconParam.width = iconWidth;
            iconParam.height = iconWidth;
            iconView.setLayoutParams(iconParam);
        }
        // Recycled only after every attribute has been read.
        a.recycle();
    }

    public void setImageResource(int res) {
        iconView.setImageResource(res);
    }

    public void setText(String s) {
        if (TextUtils.isEmpty(s)) {
            textView.setVisibility(GONE);
            // Each branch passes the same visibility to VdsAgent right after setting it.
            VdsAgent.onSetViewVisibility(textView, GONE);
        } else {
            textView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(textView, VISIBLE);
            textView.setText(s);
        }
    }

}
