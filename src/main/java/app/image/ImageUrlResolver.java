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
}
