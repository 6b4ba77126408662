package com.pelrotia.zhiqiu.widget.record;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Recording hint text that turns with the device: {@link #setOrientation} rotates it so it reads
 * upright in landscape too.
 */
public class OrientationTextView extends AppCompatTextView {
    public int orientation;

    public OrientationTextView(Context context) {
        this(context, null);
    }

    public OrientationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public OrientationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Device rotation in degrees (0, 90, 180, 270). */
    public void setOrientation(int degrees) {
        orientation = degrees;
        setRotation(-degrees);
    }
}
