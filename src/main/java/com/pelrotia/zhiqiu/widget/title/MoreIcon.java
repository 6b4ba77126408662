/*
 * Title-bar "more" icon that shows a dark image when inactive and a light one when active; it uses
 * the same resources as MoreBlackIcon.
 */
package com.pelrotia.zhiqiu.widget.title;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelrotia.zhiqiu.R;

public class MoreIcon extends TitleRightIcon {

    /**
     * The three constructors match the standard View forms, so the icon can be built in code or
     * inflated from XML.
     */
    public MoreIcon(@NonNull Context context) {
        super(context);
    }

    public MoreIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getInactiveIconRes() {
        return R.mipmap.icon_more_black;
    }

    @Override
    public int getActiveIconRes() {
        return R.mipmap.icon_right_more_light;
    }
}
