package com.pelrotia.zhiqiu.widget.title;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Title icon with separate drawables for the active and inactive states.
 */
public class ManageIcon extends TitleRightIcon {

    public ManageIcon(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getInactiveIconRes() {
        return 2131689687;
    }

    @Override
    public int getActiveIconRes() {
        return 2131689688;
    }

}
