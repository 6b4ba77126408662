/*
 * Text view drawn with the same heavier glyph style as LargerSizeEditTextView: fill plus a 0.8 px
 * stroke, except on the compared device brand. The shorter constructors chain to the
 * three-argument one, so every instance gets this paint.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.util.ViewUtils;

public class LargerSizeTextView extends AppCompatTextView {

    public LargerSizeTextView(Context context) {
        this(context, null);
    }

    public LargerSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargerSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TextPaint paint = getPaint();
        if (!TextUtils.equals("smartisan", ViewUtils.getDeviceBrand())) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        paint.setStrokeWidth(0.8f);
    }
}
