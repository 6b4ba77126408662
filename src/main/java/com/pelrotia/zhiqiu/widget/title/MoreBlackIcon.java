package com.pelrotia.zhiqiu.widget.title;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoreBlackIcon extends TitleRightIcon {

    public MoreBlackIcon(@NonNull Context context) {
        super(context);
    }

    public MoreBlackIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreBlackIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These are the same two drawables MoreIcon uses. Changing them here does not change MoreIcon.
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
