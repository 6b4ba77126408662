package app.media.save;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.ui.util.ViewUtils;

/**
 * Frame ratios of the image editor and the camera preview: title, size on a screen-wide frame
 * (width is the screen width, height follows the ratio) and the label backgrounds for the selected
 * and unselected state.
 */
public enum ScaleRatio {
    SCALE_ORIGIN("原图", 1, 1),
    SCALE_3X4("3:4", 3, 4),
    SCALE_1X1("1:1", 1, 1),
    SCALE_4X3("4:3", 4, 3),
    SCALE_9X16("9:16", 9, 16);

    private final String title;
    private final int ratioWidth;
    private final int ratioHeight;

    ScaleRatio(String title, int width, int height) {
        this.title = title;
        this.ratioWidth = width;
        this.ratioHeight = height;
    }

    public String getTitle() {
        return title;
    }

    /** Width in px of a screen-wide frame: the screen width. */
    public int getWidth() {
        return ViewUtils.getScreenWidth();
    }

    /** Height in px of a screen-wide frame of this ratio; 3:4 on a 1080px screen gives 1440. */
    public int getHeight() {
        return getWidth() * ratioHeight / ratioWidth;
    }

    /** White outlined label background. */
    public Drawable getSelectDrawable() {
        return outline(Color.WHITE);
    }

    /** Grey outlined label background. */
    public Drawable getUnSelectDrawable() {
        return outline(0x66ffffff);
    }

    private static Drawable outline(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ViewUtils.dp2px(2));
        drawable.setStroke(ViewUtils.dp2px(1), color);
        return drawable;
    }
}
