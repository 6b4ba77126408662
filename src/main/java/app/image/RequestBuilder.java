/*
 * Subclass of Glide's RequestBuilder whose overrides call the base method and cast the result back
 * to this class, so chained calls keep this type. Each cast holds because the base returns either
 * this builder or a clone of it, and a clone keeps its runtime class. Most overrides return the
 * raw type, so the TranscodeType parameter is lost after them; clone, diskCacheStrategy and
 * placeholder with a resource id keep it. RequestManager.as is where these builders are created.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Extension for {@link com.bumptech.glide.RequestBuilder} whose overrides return this type.
 *
 * @see com.bumptech.glide.RequestBuilder
 *
 * @param <TranscodeType> See {@link com.bumptech.glide.RequestBuilder}.
 */
public class RequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Takes the same arguments as the base; RequestManager.as passes its Glide, itself, the
     * resource class and its context.
     */
    public RequestBuilder(
            @NonNull Glide glide,
            @NonNull com.bumptech.glide.RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The Transformation is raw here, so a transformation for any resource type compiles against
     * this builder.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
        return (RequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder transform(@NonNull com.bumptech.glide.load.Transformation[] transformations) {
        return (RequestBuilder) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder useAnimationPool(boolean enabled) {
        return (RequestBuilder) super.useAnimationPool(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder listener(@Nullable RequestListener listener) {
        // Returns what super.G returns, so chaining stays on the builder that holds the listener.
        return (RequestBuilder) super.listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder apply(@NonNull BaseRequestOptions<?> options) {
        return (RequestBuilder) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Drawable drawable) {
        return (RequestBuilder) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri uri) {
        return (RequestBuilder) super.load(uri);
    }

    /**
     * Accepts any model object; each load overload hands its model to the base and returns the
     * same builder cast back.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object model) {
        return (RequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String string) {
        return (RequestBuilder) super.load(string);
    }

    /**
     * Unlike most overrides this keeps the parameterized type, since the base clone keeps both the
     * builder's class and its transcode type.
     */
    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> clone() {
        return (RequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (RequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (RequestBuilder) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder centerCrop() {
        return (RequestBuilder) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder decode(@NonNull Class<?> resourceClass) {
        return (RequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder dontAnimate() {
        return (RequestBuilder) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder downsample(@NonNull DownsampleStrategy strategy) {
        return (RequestBuilder) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder error(@DrawableRes int resourceId) {
        return (RequestBuilder) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder fitCenter() {
        return (RequestBuilder) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder format(@NonNull DecodeFormat format) {
        return (RequestBuilder) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder optionalCenterCrop() {
        return (RequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder optionalCenterInside() {
        return (RequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder optionalFitCenter() {
        return (RequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder override(int width, int height) {
        return (RequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder placeholder(@Nullable Drawable drawable) {
        return (RequestBuilder) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder priority(@NonNull Priority priority) {
        return (RequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder set(@NonNull Option option, @NonNull Object value) {
        return (RequestBuilder) super.set(option, value);
    }

    /**
     * In the base the key becomes part of the cache key, so a different signature leads to a
     * separate cache entry.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder signature(@NonNull com.bumptech.glide.load.Key key) {
        return (RequestBuilder) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder skipMemoryCache(boolean skip) {
        return (RequestBuilder) super.skipMemoryCache(skip);
    }
}
