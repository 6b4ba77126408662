/*
 * Static entry points for showing images through Glide. Most methods take the first MediaFormat2
 * argument, or MediaFormat2.M when none is given, and map the URL through the shared urlResolver.
 * They then build RequestOptions and end in loadInto, which gets a bitmap request from
 * buildRequest and starts it on the ImageView. GIF loads, the nine-patch background, loadUri and
 * the blocking bitmap loads call Glide directly instead. Result listeners are wrapped so their
 * callbacks are posted to ThreadUtils.mainHandler, and every listener returns false so Glide still
 * sets the target itself. The methods after the names section mostly forward to the earlier ones
 * under other names.
 */
package app.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.common.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import app.common.util.AppUtils;
import app.core.SingleCallback;
import app.media.transform.CircleCrop;
import lib.app.core.common.utils.image.style.ImageStyle;
import app.media.transform.RoundedCorners;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;
import app.util.ThreadUtils;
import app.ui.util.ViewUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

public class ImageLoader {
    /**
     * Read at call time by every URL-building method, so assigning another resolver changes how
     * later loads map URLs to buckets and formats.
     */
    public static ImageUrlResolver urlResolver = DefaultImageUrlResolver.INSTANCE;

    /**
     * 内存不足
     */
    public static void trimLowMemory(Context context) {
        // Lets Glide release its memory caches when the system reports low memory; Glide.get
        // creates the Glide singleton on first use if it does not exist yet.
        Glide.get(context).onLowMemory();
    }

    /**
     * 内存不足
     */
    public static void trimMemory(Context context, int level) {
        // level is the ComponentCallbacks2 trim level, passed through unchanged; Glide decides
        // from it how much of its memory cache and bitmap pool to release.
        Glide.get(context).onTrimMemory(level);
    }

    /**
     * Adapts a SingleCallback to Glide's RequestListener. Success hands over the bitmap and
     * failure hands over null. Both are posted to ThreadUtils.mainHandler, so the callback runs on
     * that handler's thread rather than on the thread Glide reports from. A null callback is
     * allowed and ignored.
     */
    public static class BitmapCallbackListener implements com.bumptech.glide.request.RequestListener<Bitmap> {
        /**
         * Public and mutable; it is read when the posted runnable runs, not when Glide reports, so
         * replacing it in between redirects the result.
         */
        public SingleCallback<Bitmap> callback;

        public BitmapCallbackListener(SingleCallback<Bitmap> callback) {
            this.callback = callback;
        }

        @Override
        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            ThreadUtils.mainHandler.post(() -> {
                if (callback != null) {
                    callback.accept(null);
                }
            });
            // Returning false lets Glide go on to its target's own failure handling, so the error
            // drawable is still shown.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            ThreadUtils.mainHandler.post(() -> {
                if (callback != null) {
                    callback.accept(resource);
                }
            });
            // false means the target still receives the bitmap; the callback only observes it.
            return false;
        }
    }

    /**
     * placeHolderResource selects a style rather than naming a resource. 1 picks Glide's
     * CircleCrop with the circular placeholder and error drawable; any other value (callers pass
     * 3) picks the rectangular place_holder. With needPlaceHolder false only the shared tail is
     * applied: no animation, and DiskCacheStrategy.DATA, which caches the fetched source data
     * rather than the transformed result.
     */
    @SuppressLint("CheckResult")
    public static RequestOptions buildOptions(int placeHolderResource, boolean needPlaceHolder) {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (needPlaceHolder) {
            if (Objects.equals(placeHolderResource, 1)) {
                options.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.circular_place_holder)
                        .error(R.drawable.circular_place_holder);
            } else {
                options.placeholder(R.drawable.place_holder).error(R.drawable.place_holder);
            }
        }
        return options.dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
    }

    public static RequestOptions optionsFor(int placeholder) {
        return buildOptions(placeholder, true);
    }


    /**
     * True for any non-empty array; callers then use only element 0. An empty or null array makes
     * them fall back to MediaFormat2.M.
     */
    public static boolean hasTransforms(MediaFormat2... formats) {
        return formats != null && formats.length > 0;
    }

    /**
     * Creates a bitmap request without starting it. A String naming an existing local file is
     * loaded as a File. Any other non-empty String is wrapped in QueryStrippingUrl. Other objects,
     * and an empty String, go to Glide as they are. The placeholder is place_holder or transparent
     * according to needPlaceHolder, and options applied later by the caller can still replace it.
     */
    public static com.bumptech.glide.RequestBuilder<Bitmap> buildRequest(Context context, Object url, @Nullable com.bumptech.glide.request.RequestListener<Bitmap> listener, boolean needPlaceHolder) {
        RequestBuilder<Bitmap> builder = (RequestBuilder<Bitmap>) ViewUtils.requestManager(context).asBitmap();
        // The file check runs first, so a local path is loaded as a File even though it is also a
        // non-empty String.
        if (url instanceof String && new File(url.toString()).exists()) {
            url = new File(url.toString());
        } else if (url instanceof String && !TextUtils.isEmpty(url.toString())) {
            url = new QueryStrippingUrl(url.toString());
        }
        builder.load(url);
        com.bumptech.glide.RequestBuilder<Bitmap> request = builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .placeholder(needPlaceHolder ? R.drawable.place_holder : R.color.transparent);
        // forwards the results to the given listener on the handler's thread
        com.bumptech.glide.request.RequestListener<Bitmap> postingListener = new com.bumptech.glide.request.RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                ThreadUtils.mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onLoadFailed(e, model, target, isFirstResource);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                ThreadUtils.mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                    }
                });
                return false;
            }
        };
        // listener() replaces any listener set earlier on this builder, so the caller's listener
        // is reached only through this wrapper.
        request.listener(postingListener);
        return request;
    }

    /**
     * Resolves url with cacheStrategy(false) and the chosen format, then loads it with the
     * rectangular placeholder. bitmapCallbackListener may be null; when given, it is wrapped by
     * buildRequest's posting listener.
     */
    public static void displayImage(String url, ImageView imageView, BitmapCallbackListener bitmapCallbackListener,  MediaFormat2... mediaFormats) {
        MediaFormat2 format = hasTransforms(mediaFormats) ? mediaFormats[0] : MediaFormat2.M;
        url = urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(false), format);
        loadInto(imageView, url, optionsFor(3), bitmapCallbackListener);
    }

    /**
     * Resolves the URL the same way as displayImage, but the placeholder is optional and no
     * listener is attached.
     */
    public static void loadWithOptions(String url, ImageView imageView, boolean needPlaceHolder, MediaFormat2... mediaFormats) {
        MediaFormat2 format = hasTransforms(mediaFormats) ? mediaFormats[0] : MediaFormat2.M;
        url = urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(false), format);
        // loadInto asks buildRequest for the place_holder drawable. Without needPlaceHolder the
        // options replace it with a transparent placeholder.
        RequestOptions options = buildOptions(3, needPlaceHolder);
        if (!needPlaceHolder) {
            options = options.placeholder(R.color.transparent);
        }
        loadInto(imageView, url, options, null);
    }

    public static void load(String url, ImageView imageView, MediaFormat2... mediaFormats) {
        displayImage(url, imageView, null, mediaFormats);
    }

    /**
     * Differs from load only by passing true to the resolver's cacheStrategy, which picks the
     * bucket.
     */
    public static void loadThumbnail(String url, ImageView imageView, MediaFormat2... mediaFormats) {
        MediaFormat2 format = hasTransforms(mediaFormats) ? mediaFormats[0] : MediaFormat2.M;
        url = urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(true), format);
        loadInto(imageView, url, optionsFor(3), null);
    }

    /**
     * Circle crop through buildOptions(1, true), with the bucket from cacheStrategy(false).
     */
    public static void loadCircleCrop(String url, ImageView imageView, MediaFormat2... mediaFormats) {
        MediaFormat2 format = hasTransforms(mediaFormats) ? mediaFormats[0] : MediaFormat2.M;
        url = urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(false), format);
        loadInto(imageView, url, buildOptions(1, true), null);
    }


    /**
     * Same circle options as loadCircleCrop, but the bucket comes from cacheStrategy(true), as in
     * loadThumbnail.
     */
    public static void loadAvatar(String url, ImageView imageView, MediaFormat2... mediaFormats) {
        MediaFormat2 format = hasTransforms(mediaFormats) ? mediaFormats[0] : MediaFormat2.M;
        url = urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(true), format);
        loadInto(imageView, url, optionsFor(1), null);
    }

    /**
     * 圆形图片加边框
     *
     * @param borderWidth 边框宽度(dp)
     * @param borderColor 边框颜色
     */
    public static void loadCircleWithBorder(String url, ImageView imageView, float borderWidth, int borderColor, MediaFormat2... mediaFormats) {
        MediaFormat2 format = hasTransforms(mediaFormats) ? mediaFormats[0] : MediaFormat2.M;
        url = urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(true), format);
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (Objects.equals(1, 1)) {
            options.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.circular_place_holder)
                    .error(R.drawable.circular_place_holder);
        } else {
            options.placeholder(R.drawable.place_holder).error(R.drawable.place_holder);
        }
        // borderWidth is converted from dp to pixels, and borderColor is resolved as a color
        // resource by AppUtils.getColor. This transform replaces the Glide CircleCrop set above
        // rather than running after it, because Glide keeps one transformation per resource class.
        options.transform(new CircleCrop(ViewUtils.dpToPx(borderWidth), AppUtils.getColor(borderColor)));
        loadInto(imageView, url, options.dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA), null);
    }

    /**
     * Fetches the image as a cached file, decodes it, and sets it as the view's background. With a
     * valid nine-patch chunk it becomes a stretchable NinePatchDrawable with empty padding;
     * otherwise it becomes a plain BitmapDrawable. A file that does not decode leaves the
     * background unchanged. The URL bypasses the resolver, and the request is tied to the
     * application context, not to the view's screen.
     */
    public static void loadNinePatchBackground(String url, View target) {
        Glide.with(AppUtils.appContext).asFile().load(url).into(new com.bumptech.glide.request.target.CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                try {
                    FileInputStream fis = new FileInputStream(resource);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    if (bitmap != null) {
                        byte[] chunk = bitmap.getNinePatchChunk();
                        if (NinePatch.isNinePatchChunk(chunk)) {
                            target.setBackground(new NinePatchDrawable(AppUtils.appContext.getResources(), bitmap, chunk, new Rect(), null));
                        } else {
                            target.setBackground(new BitmapDrawable(AppUtils.appContext.getResources(), bitmap));
                        }
                    }
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Bypasses the resolver and the placeholders: the Uri goes straight to Glide and is
     * center-cropped.
     */
    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).asBitmap()
                .load(uri)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    /**
     * Returns url unchanged; bucketType is not used.
     */
    public static String resolveUrl(String url, BucketType bucketType) {
        return url;
    }

    /**
     * MainThread
     */
    public static void loadInto(ImageView imageView, @Nullable Object url, RequestOptions options, com.bumptech.glide.request.RequestListener<Bitmap> bitmapCallbackListener) {
        // A null view, a null url or an empty string ends here without a request, so the view
        // keeps whatever it showed.
        if (imageView == null || url == null || TextUtils.isEmpty(url.toString())) {
            return;
        }
        // options are applied after buildRequest's defaults, so any placeholder, transform or
        // cache strategy they set wins.
        com.bumptech.glide.RequestBuilder<Bitmap> request = buildRequest(AppUtils.appContext, url, bitmapCallbackListener, true);
        if (options != null) {
            request.apply(options);
        }
        // Glide's into(ImageView) must run on the main thread and throws otherwise.
        request.into(imageView);
    }

    public static Bitmap loadOriginalBitmap(String url) {
        try {
            com.bumptech.glide.RequestBuilder<Bitmap> request = Glide.with(AppUtils.appContext).asBitmap().apply(new RequestOptions().centerCrop()).load(url);
            // Integer.MIN_VALUE for both sides is Glide's Target.SIZE_ORIGINAL, so the bitmap is
            // decoded at its source size. The URL is not passed through the resolver here.
            FutureTarget<Bitmap> futureTarget = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // get blocks until the load ends. Glide refuses it on the main thread; that refusal,
            // and any load failure, is caught and turned into null.
            return futureTarget.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 同步方法,使用时注意判空以及去去线程处理
     */
    public static Bitmap loadBitmapSync(String url, int width, int height) throws Exception {
        // Unlike loadOriginalBitmap, failures propagate as exceptions, and the bitmap is
        // center-cropped to width by height pixels.
        com.bumptech.glide.RequestBuilder<Bitmap> request = Glide.with(AppUtils.appContext)
                .asBitmap()
                .apply(new RequestOptions().centerCrop())
                .load(url);
        FutureTarget<Bitmap> futureTarget = request.submit(width, height);
        return futureTarget.get();
    }

    /**
     * 异步方法
     */
    public static void loadBitmapAsync(String url, SingleCallback<Bitmap> callback, int width, int height) {
        // The blocking load becomes the work given to AppUtils.runInBackground, and its result is
        // handed to callback.accept.
        AppUtils.runInBackground(() -> loadBitmapSync(url, width, height), callback::accept);
    }


    /**
     * 圆角
     *
     * @param cornerType   圆角位置
     * @param loadCallback 回调
     * @param radiusInDp   圆角半径(dp)
     */
    @SafeVarargs
    @SuppressLint("CheckResult")
    public static void loadWithTransform(int radiusInDp, Context context, String url, ImageView imageView, RoundedCorners.CornerType cornerType, SingleCallback<Boolean>... loadCallback) {
        // Decodes only as a GIF, so a still image fails and the callback receives false. The
        // radius is converted to pixels for RoundedCorners. Only the first element of loadCallback
        // is used; with none given, the result goes unreported. url reaches Glide without the
        // resolver.
        RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> builder = (RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) ViewUtils.requestManager(context).asGif();
        builder.load(url);
        com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> request = builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .transform(new RoundedCorners(ViewUtils.dpToPx(radiusInDp), cornerType));
        request.load(url);
        com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable> resultListener = new com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                ThreadUtils.mainHandler.post(() -> {
                    if (loadCallback != null && loadCallback.length > 0) {
                        loadCallback[0].accept(false);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                ThreadUtils.mainHandler.post(() -> {
                    if (loadCallback != null && loadCallback.length > 0) {
                        loadCallback[0].accept(true);
                    }
                });
                return false;
            }
        };
        request.listener(resultListener);
        request.into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void loadGif(Context context, String gifUrl, ImageView imageView) {
        // Plain GIF load with source-data disk caching and no placeholder, transform or listener.
        RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> builder = (RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) ViewUtils.requestManager(context).asGif();
        builder.load(gifUrl);
        com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> request = builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
        request.load(gifUrl);
        request.into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void loadGifWithCallback(Context context, String gifUrl, ImageView imageView, SingleCallback<Boolean> callback) {
        // Builds the same request as loadGif, but posts true or false to the main handler on
        // success or failure; callback may be null.
        RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> builder = (RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) ViewUtils.requestManager(context).asGif();
        builder.load(gifUrl);
        com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> request = builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
        request.load(gifUrl);
        com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable> resultListener = new com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                ThreadUtils.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.accept(false);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                ThreadUtils.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.accept(true);
                    }
                });
                return false;
            }
        };
        request.listener(resultListener);
        request.into(imageView);
    }

    /**
     * 全局圆角
     *
     * @param radiusInDp   圆角半径(dp)
     * @param cornerType   圆角位置
     * @param needCallBack 是否显示占位图
     * @param mediaFormats 图片格式
     */
    @SuppressLint("CheckResult")
    public static void loadRoundedBitmap(int radiusInDp, ImageView imageView, String url, RoundedCorners.CornerType cornerType, boolean needCallBack, MediaFormat2... mediaFormats) {
        // Only null is rejected here; unlike loadInto, an empty url still reaches the resolver and
        // Glide.
        if (imageView == null || url == null) {
            return;
        }
        MediaFormat2 format = hasTransforms(mediaFormats) ? mediaFormats[0] : MediaFormat2.M;
        url = urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(false), format);
        // These options set no placeholder, so the one buildRequest picked from needCallBack
        // stays: place_holder when true, transparent when false.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(ViewUtils.dpToPx(radiusInDp), cornerType))
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
        // buildRequest wraps the null listener, so no one is notified of the result.
        com.bumptech.glide.RequestBuilder<Bitmap> request = buildRequest(AppUtils.appContext, url, null, needCallBack);
        request.apply(requestOptions).into(imageView);
    }

    /**
     * 全局圆角(默认显示占位图)
     *
     * @param radiusInDp   圆角半径(dp)
     * @param cornerType   圆角位置
     * @param mediaFormats 图片格式
     */
    @SuppressLint("CheckResult")
    public static void loadRoundedBitmapDefault(int radiusInDp, ImageView view, String url, RoundedCorners.CornerType cornerType, MediaFormat2... mediaFormats) {
        loadRoundedBitmap(radiusInDp, view, url, cornerType, true, mediaFormats);
    }

    /**
     * 全局圆角
     *
     * @param radiusInDp   圆角半径(dp)
     * @param mediaFormats 图片格式
     */
    @SuppressLint("CheckResult")
    public static void loadCircleBitmap(int radiusInDp, ImageView imageView, String url, MediaFormat2... mediaFormats) {
        if (imageView == null || url == null) {
            return;
        }
        MediaFormat2 format = hasTransforms(mediaFormats) ? mediaFormats[0] : MediaFormat2.M;
        url = urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(false), format);
        // RoundedCorners is built with only a radius, so no corner type is passed, unlike
        // loadRoundedBitmap.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(ViewUtils.dpToPx(radiusInDp)))
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
        com.bumptech.glide.RequestBuilder<Bitmap> request = buildRequest(AppUtils.appContext, url, null, true);
        request.apply(requestOptions).into(imageView);
    }

    /**
     * 圆角带回调
     *
     * @param radiusInDp   圆角半径(dp)
     * @param loadCallback 回调
     * @param needCallBack 是否显示占位图
     * @param mediaFormats 图片格式
     */
    @SuppressLint("CheckResult")
    public static void loadBitmapWithCallback(int radiusInDp, ImageView imageView, String url, SingleCallback<Bitmap> loadCallback, boolean needCallBack, MediaFormat2... mediaFormats) {
        if (imageView == null || url == null) {
            return;
        }
        MediaFormat2 format = hasTransforms(mediaFormats) ? mediaFormats[0] : MediaFormat2.M;
        url = urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(false), format);
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(ViewUtils.dpToPx(radiusInDp)))
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
        // This listener is wrapped by buildRequest's posting listener, so loadCallback runs on
        // ThreadUtils.mainHandler and receives the bitmap on success or null on failure.
        com.bumptech.glide.RequestBuilder<Bitmap> request = buildRequest(AppUtils.appContext, url, new com.bumptech.glide.request.RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (loadCallback != null) {
                    loadCallback.accept(null);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                if (loadCallback != null) {
                    loadCallback.accept(resource);
                }
                return false;
            }
        }, needCallBack);
        request.apply(requestOptions).into(imageView);
    }

    // ---- names other callers use ----

    /** Listener handing the loaded bitmap to a callback (the same as BitmapCallbackListener). */
    public static class BitmapListener extends BitmapCallbackListener {
        public BitmapListener(SingleCallback<Bitmap> callback) {
            super(callback);
        }
    }

    /** Target of {@link #loadBitmap(String, ImageView, BitmapTarget)}: receives the loaded bitmap. */
    public static class BitmapTarget extends BitmapCallbackListener {
        public BitmapTarget(SingleCallback<Bitmap> callback) {
            super(callback);
        }
    }

    /**
     * Same test as hasTransforms.
     */
    public static boolean isNotEmpty(MediaFormat2... formats) {
        return hasTransforms(formats);
    }

    /**
     * Same as optionsFor: 1 gives circle options, any other value the rectangular placeholder.
     */
    public static RequestOptions createOptions(int placeholder) {
        return optionsFor(placeholder);
    }

    public static void load(ImageView imageView, @Nullable Object url, RequestOptions options, com.bumptech.glide.request.RequestListener<Bitmap> listener) {
        loadInto(imageView, url, options, listener);
    }

    public static void loadImage(String url, ImageView imageView) {
        // No format is passed, so the URL is resolved with MediaFormat2.M.
        load(url, imageView);
    }

    /** A null or NORMAL style loads the image as it is; CIRCLE crops it to a circle. */
    public static void loadImage(String url, ImageView imageView, ImageStyle style) {
        if (style == ImageStyle.CIRCLE) {
            loadCircleCrop(url, imageView);
        } else {
            load(url, imageView);
        }
    }

    /** Loads url into imageView and also hands the bitmap to target. */
    public static void loadBitmap(String url, ImageView imageView, BitmapTarget target) {
        // target is the listener displayImage hands on, so its callback receives the bitmap, or
        // null on failure.
        displayImage(url, imageView, target);
    }

    /** Blocking load of the full-size bitmap (call off the main thread); null on failure. */
    public static Bitmap loadBitmap(String url) {
        // Builds the same URL that displayImage does by default, with cacheStrategy(false) and
        // MediaFormat2.M.
        return loadOriginalBitmap(urlResolver.buildUrlWithTransform(url, urlResolver.cacheStrategy(false), MediaFormat2.M));
    }

    /** Circle-cropped image with a ring: borderWidth in dp, borderColor a color resource. */
    public static void loadRoundedCorners(String url, ImageView imageView, float borderWidth, int borderColor) {
        loadCircleWithBorder(url, imageView, borderWidth, borderColor);
    }

    /** A GIF (local or remote) with rounded corners. */
    public static void loadRoundedGif(int radiusInDp, Context context, Uri uri, ImageView imageView, RoundedCorners.CornerType cornerType) {
        // A null uri is dropped; otherwise its string form goes unresolved to the GIF-only
        // loadWithTransform, with no callback.
        if (uri == null) {
            return;
        }
        loadWithTransform(radiusInDp, context, uri.toString(), imageView, cornerType);
    }

    public static void loadRoundedImage(int radiusInDp, ImageView imageView, String url, RoundedCorners.CornerType cornerType) {
        // Always shows the rectangular placeholder while loading.
        loadRoundedBitmapDefault(radiusInDp, imageView, url, cornerType);
    }

    /** Image with all corners rounded by radiusInDp, placeholder shown while loading. */
    public static void loadRounded(int radiusInDp, ImageView imageView, String url) {
        loadRoundedBitmapDefault(radiusInDp, imageView, url, RoundedCorners.CornerType.ALL);
    }
}
