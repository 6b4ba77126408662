package app.media.url;

import app.image.ImageLoader;

/**
 * Turns a media id into its CDN address through the image URL resolver the application installed.
 */
public class MediaUrlHelper {

    /** Local files and full URLs come back unchanged; a bare id gets bucket and size suffix. */
    public static String translateWith(String guid, BucketType bucketType, MediaFormat2 format) {
        return ImageLoader.urlResolver.buildUrlWithTransform(guid, bucketType, format);
    }
}
