package app.core.main.common.util;

import app.ui.util.ViewUtils;

/**
 * Colour helpers known to callers as ColorUtils; resource colours come from ViewUtils.
 */
public class ColorUtils extends ViewUtils {

    /** Color from "#RRGGBB"/"#AARRGGBB" (the "#" may be missing); black when it cannot be parsed. */
    public static int parseColorString(String color) {
        return parseColor(color);
    }
}
