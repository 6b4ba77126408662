/*
 * Configures the app-wide Glide image loader. applyOptions sets up a 500 MB disk cache in a
 * "glide" folder under the app cache directory. It also makes the bitmap pool and memory cache 20
 * percent larger than Glide's computed defaults and sets ARGB_8888 as the default decode format.
 * registerComponents then replaces Glide's network loader with one backed by the OkHttpClient kept
 * in ProgressInterceptor.client; that client is built once, with 10 second timeouts and the
 * progress interceptor, and later calls reuse it.
 */
package com.pelrotia.zhiqiu.common.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.ProgressInterceptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class GenzAppGlideModel extends AppGlideModule {

    /**
     * The limit is 500 * 1024 * 1024 = 524,288,000 bytes, which fits in an int.
     */
    public static DiskCache createDiskCache(File cacheDirectory) {
        return DiskLruCacheWrapper.create(cacheDirectory, 500 * 1024 * 1024);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        File cacheDirectory = new File(context.getCacheDir(), "glide");

        // A plain file named "glide" would stop mkdirs from creating the directory, so it is
        // deleted first.
        if (cacheDirectory.exists() && cacheDirectory.isFile()) {
            cacheDirectory.delete();
        }

        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }

        // The cache is passed as a DiskCache.Factory, so it is only built when Glide asks the
        // factory for it, and it always points at this same directory.
        builder.setDiskCache(() -> createDiskCache(cacheDirectory));
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();

        // Both scaled sizes are truncated to int; for example, a default pool of 10,000,000 bytes
        // becomes 12,000,000.
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 1.2)));
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 1.2)));

        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        // 首次使用时创建共享的 OkHttpClient
        if (ProgressInterceptor.client == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
            Interceptor interceptor = ProgressInterceptor::intercept;
            clientBuilder.addInterceptor(interceptor);
            ProgressInterceptor.client = clientBuilder.build();
        }
        // replace removes Glide's default GlideUrl-to-InputStream loaders, so every URL load goes
        // through the shared client and its interceptor.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ProgressInterceptor.client));
    }

}
