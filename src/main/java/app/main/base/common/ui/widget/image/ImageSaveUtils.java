package app.main.base.common.ui.widget.image;

import app.ui.util.ViewUtils;

/**
 * Bitmap saving known to callers as ImageSaveUtils; the members live in ViewUtils.
 */
public class ImageSaveUtils extends ViewUtils {
}
