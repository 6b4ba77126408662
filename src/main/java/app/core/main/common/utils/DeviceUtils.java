package app.core.main.common.utils;

import android.content.Context;
import android.text.TextUtils;

import app.ui.util.ViewUtils;

/**
 * Device helpers known to callers as DeviceUtils; they live in ViewUtils.
 */
public class DeviceUtils extends ViewUtils {

    /** Id of the drawable resource named name (drawable first, then mipmap); 0 when there is none. */
    public static int getDrawableId(Context ctx, String name) {
        if (ctx == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        if (id == 0) {
            id = ctx.getResources().getIdentifier(name, "mipmap", ctx.getPackageName());
        }
        return id;
    }
}
