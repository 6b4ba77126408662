/*
 * Pairs a single-line number (a LargerSizeTextView) with a single-line label inside a centered
 * LinearLayout. Both views are created in code and styled from optional XML attributes. The
 * constructor calls isNumberFirst to choose the child order; because it runs in this constructor,
 * an override must not read subclass fields. The setters then change the number, the label, or
 * both colors.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.common.R;

import app.ui.util.ViewUtils;

public class NumInfoView extends LinearLayout {
    public LargerSizeTextView numView;
    public TextView infoView;

    public NumInfoView(Context context) {
        this(context, null, 0);
    }

    public NumInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NumInfoView);

        numView = new LargerSizeTextView(getContext());
        numView.setMaxLines(1);
        // Each attribute is applied only when present; otherwise the TextView's own default stays.
        if (a.hasValue(R.styleable.NumInfoView_numText)) {
            numView.setText(a.getString(R.styleable.NumInfoView_numText));
        }
        if (a.hasValue(R.styleable.NumInfoView_numSize)) {
            // Sizes are read as pixels and applied as px, so a value like 14sp is already scaled
            // by the resource system.
            numView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.NumInfoView_numSize, 0));
        }
        if (a.hasValue(R.styleable.NumInfoView_numColor)) {
            numView.setTextColor(a.getColor(R.styleable.NumInfoView_numColor, 0));
        }

        infoView = new TextView(getContext());
        infoView.setMaxLines(1);
        if (a.hasValue(R.styleable.NumInfoView_infoText)) {
            infoView.setText(a.getString(R.styleable.NumInfoView_infoText));
        }
        if (a.hasValue(R.styleable.NumInfoView_infoSize)) {
            infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.NumInfoView_infoSize, 0));
        }
        if (a.hasValue(R.styleable.NumInfoView_infoColor)) {
            infoView.setTextColor(a.getColor(R.styleable.NumInfoView_infoColor, 0));
        }

        // Both children share this one params object, so the 4 dp right margin set in the else
        // branch applies to both views.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        if (isNumberFirst()) {
            addView(numView, layoutParams);
            addView(infoView, layoutParams);
        } else {
            layoutParams.rightMargin = ViewUtils.dpToPx(4.0F);
            addView(infoView, layoutParams);
            addView(numView, layoutParams);
        }

        a.recycle();
    }

    public boolean isNumberFirst() {
        return true;
    }

    public void setTitle(String title) {
        infoView.setText(title);
    }

    public void setNum(String num) {
        numView.setText(num);
    }

    /**
     * Converts with String.valueOf, so 42 shows as "42" and -3 as "-3".
     */
    public void setNum(int num) {
        numView.setText(String.valueOf(num));
    }

    /**
     * Colors both texts together; there is no setter for just one of them.
     */
    public void setTextColor(int color) {
        numView.setTextColor(color);
        infoView.setTextColor(color);
    }

}
