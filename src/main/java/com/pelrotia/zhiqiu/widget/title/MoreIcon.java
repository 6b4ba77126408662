package com.pelrotia.zhiqiu.widget.title;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoreIcon extends TitleRightIcon {

    public MoreIcon(@NonNull Context context) {
        super(context);
    }

    public MoreIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These are the same two drawables MoreBlackIcon uses. Changing them here does not change
     * MoreBlackIcon.
     */
    @Override
    public int getInactiveIconRes() {
        return 2131689701;
    }

    @Override
    public int getActiveIconRes() {
        return 2131689782;
    }
}
