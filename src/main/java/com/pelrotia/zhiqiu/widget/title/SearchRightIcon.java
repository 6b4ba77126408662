/*
 * Title-bar search icon that shows a dark image when inactive and a light one when active.
 */
package com.pelrotia.zhiqiu.widget.title;

import android.content.Context;

import androidx.annotation.NonNull;
import com.pelrotia.zhiqiu.R;

public class SearchRightIcon extends TitleRightIcon {

    /**
     * Only a Context constructor exists, so it is built in code; inflating from XML needs the
     * two-argument constructor.
     */
    public SearchRightIcon(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getInactiveIconRes() {
        return R.mipmap.icon_search_dark;
    }

    @Override
    public int getActiveIconRes() {
        return R.mipmap.icon_search_light;
    }

}
