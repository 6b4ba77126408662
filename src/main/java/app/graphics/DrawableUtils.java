package app.graphics;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorRes;

import app.ui.util.ViewUtils;

/**
 * Drawable helpers known to callers as DrawableUtils; the members live in ViewUtils.
 */
public class DrawableUtils extends ViewUtils {

    /** Rounded rectangle filled with colorRes and, when strokeWidth > 0, outlined with strokeColorRes. */
    public static GradientDrawable getDrawable(@ColorRes int colorRes, @ColorRes int strokeColorRes, int strokeWidth, int radius) {
        return createShapeDrawableRes(colorRes, strokeColorRes, strokeWidth, radius);
    }
}
