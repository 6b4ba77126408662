package com.pelrotia.zhiqiu.widget.title;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Title icon with separate drawables for the active and inactive states.
 */
public class SearchRightIcon extends TitleRightIcon {

    public SearchRightIcon(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getInactiveIconRes() {
        return 2131689790;
    }

    @Override
    public int getActiveIconRes() {
        return 2131689791;
    }

}
