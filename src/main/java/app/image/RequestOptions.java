/*
 * Subclass of Glide's RequestOptions whose overrides call the base and cast back, so option chains
 * keep returning this class. RequestManager.setRequestOptions relies on this: options of another
 * class are copied into a new instance through applyOptions. The casts hold because the base
 * returns this object or a clone of it, and cloning keeps the runtime class.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * 请求选项，所有覆写方法都返回本类型
 */
public final class RequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
        return (RequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final RequestOptions transform(@NonNull com.bumptech.glide.load.Transformation... transformations) {
        return (RequestOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useAnimationPool(boolean enabled) {
        return (RequestOptions) super.useAnimationPool(enabled);
    }

    /**
     * Not an override: a second name for apply, which RequestManager uses to copy plain Glide
     * options into this type.
     */
    @CheckResult
    @NonNull
    public RequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        return (RequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (RequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public RequestOptions autoClone() {
        return (RequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        return (RequestOptions) super.centerCrop();
    }

    /**
     * Returns a separate copy; the cast holds because clone keeps the runtime class.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return (RequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class<?> resourceClass) {
        return (RequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (RequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions dontAnimate() {
        return (RequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (RequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@DrawableRes int resourceId) {
        return (RequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fitCenter() {
        return (RequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions format(@NonNull DecodeFormat format) {
        return (RequestOptions) super.format(format);
    }

    @Override
    @NonNull
    public RequestOptions lock() {
        // Sets t and returns this without calling super.lock(), so anything else super.lock() does is
        // skipped. It mutates in place, which is why it has no @CheckResult.
        super.lock();
        // Returning this keeps the subclass type without a cast.
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterCrop() {
        return (RequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterInside() {
        return (RequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalFitCenter() {
        return (RequestOptions) super.optionalFitCenter();
    }

    /**
     * Fixes the target width and height in pixels, passed to the base unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        return (RequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        return (RequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@Nullable Drawable drawable) {
        return (RequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return (RequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (RequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (RequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean skip) {
        return (RequestOptions) super.skipMemoryCache(skip);
    }
}
