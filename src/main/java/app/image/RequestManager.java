package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.h.a.c_2;
import g.h.a.i_2;
import g.h.a.j_2;
import g.h.a.p.h_2;
import g.h.a.p.l_2;
import g.h.a.s.f_2;

/**
 * @see j_2
 */
public class RequestManager extends j_2 {

    public RequestManager(@NonNull c_2 glide, @NonNull h_2 lifecycle, @NonNull l_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 e(@NonNull Class resourceClass) {
        // Builders created here are always RequestBuilder. The casts in g(), l() and m() hold only
        // while the base creates its builders through e().
        return new RequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 g() {
        return (RequestBuilder) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 l() {
        return (RequestBuilder) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 m() {
        return (RequestBuilder) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 p(@Nullable Drawable drawable) {
        return (RequestBuilder) l().N(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 q(@Nullable Uri uri) {
        i_2 builder = l();
        // O returns the same builder in RequestBuilder, so returning builder is the same as
        // returning O's result.
        builder.O(uri);
        return (RequestBuilder) builder;
    }

    @Override
    public void t(@NonNull f_2 options) {
        // Options of any other type are copied into a new RequestOptions first, so super.t always
        // receives a RequestOptions.
        if (options instanceof RequestOptions) {
            super.t(options);
        } else {
            super.t(new RequestOptions().applyOptions(options));
        }
    }

    @CheckResult
    @NonNull
    public RequestBuilder<Bitmap> asBitmap() {
        return (RequestBuilder<Bitmap>) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<g.h.a.o.x.g.c_2> n() {
        // Builds through e() for the c_2 class and then applies j_2.m.
        return (RequestBuilder)
                e(g.h.a.o.x.g.c_2.class).H_2(j_2.m);
    }
}
