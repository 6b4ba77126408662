/*
 * Shows NumInfoView's label and number side by side. The constructor switches to horizontal after
 * the parent has added its children. Returning false from isNumberFirst makes the parent
 * constructor add the label first.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class HorNumInfoView extends NumInfoView {
    public HorNumInfoView(Context context) {
        this(context, null, 0);
    }

    public HorNumInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorNumInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public boolean isNumberFirst() {
        return false;
    }

}
