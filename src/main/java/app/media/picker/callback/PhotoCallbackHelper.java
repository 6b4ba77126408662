/*
 * Static helpers that route an image load result to a PhotoLoadHandler: a true flag or a non-null
 * bitmap shows the video cover, and otherwise onImageLoaded receives null.
 */
package app.media.picker.callback;

import android.graphics.Bitmap;

import app.callback.ImageLoadCallback;
import app.callback.Lifecycle2;
import app.photo.PhotoLoadHandler;

public class PhotoCallbackHelper implements Lifecycle2 {

    /**
     * The callback must be a PhotoLoadHandler and result must be non-null, because the callback is
     * cast and result is auto-unboxed.
     */
    public static void handleBoolResult(ImageLoadCallback callback, Boolean result) {
        if (result) {
            ((PhotoLoadHandler) callback).showVideoCover();
        } else {
            ((PhotoLoadHandler) callback).onImageLoaded(null);
        }
    }

    public static void handleBitmapResult(ImageLoadCallback callback, Bitmap result) {
        if (result == null) {
            ((PhotoLoadHandler) callback).onImageLoaded(null);
        } else {
            ((PhotoLoadHandler) callback).showVideoCover();
        }
    }
}
