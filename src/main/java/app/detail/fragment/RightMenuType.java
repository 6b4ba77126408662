package app.detail.fragment;

import android.content.Context;

import com.pelrotia.zhiqiu.widget.title.ManageIcon;
import com.pelrotia.zhiqiu.widget.title.MoonIcon;
import com.pelrotia.zhiqiu.widget.title.MoreBlackIcon;
import com.pelrotia.zhiqiu.widget.title.MoreIcon;
import com.pelrotia.zhiqiu.widget.title.ShareIcon;
import com.pelrotia.zhiqiu.widget.title.TitleRightIcon;

/**
 * Right-hand title-bar menus of the detail screens. The launch Bundle stores the ordinal, so the
 * order is fixed.
 */
public enum RightMenuType {
    MORE,
    SHARE,
    MORE_BLACK,
    MANAGE,
    MOON;

    /**
     * The constant stored under this ordinal.
     */
    public static RightMenuType get(int ordinal) {
        return values()[ordinal];
    }

    /**
     * A new title icon view for this menu.
     */
    public TitleRightIcon icon(Context context) {
        switch (this) {
            case SHARE:
                return new ShareIcon(context);
            case MORE_BLACK:
                return new MoreBlackIcon(context);
            case MANAGE:
                return new ManageIcon(context);
            case MOON:
                return new MoonIcon(context);
            default:
                return new MoreIcon(context);
        }
    }
}
