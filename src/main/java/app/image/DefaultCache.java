/*
 * Singleton resolver for image URLs. buildUrl passes straight to ImageLoader.resolveUrl, while the
 * cache strategy and the transformed URL come from the Kotlin helpers in ImageUrlResolverKt, each
 * given this instance as its first argument.
 */
package app.image;

import app.media.url.BucketType;
import app.media.url.MediaFormat2;

/**
 * 默认的缓存方式
 */
public final class DefaultCache implements ImageUrlResolver {
    public static final DefaultCache INSTANCE = new DefaultCache();

    private DefaultCache() {
    }

    @Override
    public final String buildUrl(String originUrl, BucketType cacheStrategy) {
        return ImageLoader.resolveUrl(originUrl, cacheStrategy);
    }

    @Override
    public BucketType cacheStrategy(boolean thumbnail) {
        return ImageUrlResolverKt.defaultCacheStrategy(this, thumbnail);
    }

    @Override
    public String buildUrlWithTransform(
            String originUrl, BucketType cacheStrategy,
            MediaFormat2 transform) {
        return ImageUrlResolverKt.transformedUrl(this, originUrl, cacheStrategy, transform);
    }
}
