/*
 * Title-bar icon whose active and inactive states both give the same moon image, so setActiveIcon
 * shows one picture either way.
 */
package com.pelrotia.zhiqiu.widget.title;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelrotia.zhiqiu.R;

public class MoonIcon extends TitleRightIcon {

    /**
     * The three constructors match the standard View forms, so the icon can be built in code or
     * inflated from XML.
     */
    public MoonIcon(@NonNull Context context) {
        super(context);
    }

    public MoonIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoonIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getInactiveIconRes() {
        return R.mipmap.icon_moon;
    }

    @Override
    public int getActiveIconRes() {
        return R.mipmap.icon_moon;
    }
}
