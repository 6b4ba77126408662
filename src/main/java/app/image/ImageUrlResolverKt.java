/*
 * Static helpers that take a resolver but ignore every argument: transformedUrl returns an empty
 * string and defaultCacheStrategy returns BucketType.NONE.
 */
package app.image;

import app.media.url.BucketType;
import app.media.url.MediaFormat2;

public final class ImageUrlResolverKt {
    public static String transformedUrl(ImageUrlResolver resolver,  String url, BucketType strategy, MediaFormat2 format) {
        return "";
    }

    public static BucketType defaultCacheStrategy(ImageUrlResolver resolver,  boolean shotVideoPicture) {
        return BucketType.NONE;
    }
}
