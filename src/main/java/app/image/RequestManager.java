package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * @see com.bumptech.glide.RequestManager
 */
public class RequestManager extends com.bumptech.glide.RequestManager {

    public RequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class resourceClass) {
        // Builders created here are always RequestBuilder. The casts in asBitmap(), asDrawable() and asFile() hold only
        // while the base creates its builders through as().
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asDrawable() {
        return (RequestBuilder) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asFile() {
        return (RequestBuilder) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Drawable drawable) {
        return (RequestBuilder) asDrawable().load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri uri) {
        RequestBuilder builder = asDrawable();
        // load returns the same builder in RequestBuilder, so returning builder is the same as
        // returning load's result.
        builder.load(uri);
        return (RequestBuilder) builder;
    }

    @Override
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Options of any other type are copied into a new RequestOptions first, so super.t always
        // receives a RequestOptions.
        if (options instanceof RequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new RequestOptions().applyOptions(options));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Bitmap> asBitmap() {
        return (RequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        // Builds through as() for the GifDrawable class and then applies the GIF decode options.
        return (RequestBuilder)
                super.asGif();
    }
}
