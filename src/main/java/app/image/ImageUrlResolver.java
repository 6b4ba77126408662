package app.image;

import app.media.url.BucketType;
import app.media.url.MediaFormat2;

/**
 * ImageLoader reads this through urlResolver. URL loads call cacheStrategy, then
 * buildUrlWithTransform.
 */
public interface ImageUrlResolver {
    BucketType cacheStrategy(boolean shotVideoPicture);

    String buildUrl(String url, BucketType strategy);

    String buildUrlWithTransform(String url, BucketType strategy, MediaFormat2 format);

    /** Bucket of an image: the avatar bucket for avatars, else the feed bucket (cacheStrategy). */
    default BucketType getBaseUrl(boolean avatar) {
        return cacheStrategy(avatar);
    }

    default String resolve(String url, BucketType strategy, MediaFormat2 format) {
        return buildUrlWithTransform(url, strategy, format);
    }
}
