package app.image;

import android.graphics.Bitmap;

import java.io.File;

import app.ui.util.ViewUtils;

/**
 * Bitmap helpers known to callers as ImageUtils; the members live in ViewUtils.
 */
public class ImageUtils extends ViewUtils {

    /** Writes bitmap into file in the given format; returns the path, or null on failure. */
    public static String writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmapToFile(bitmap, file, format);
    }
}
