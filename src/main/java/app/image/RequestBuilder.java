package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.h.a.c_2;
import g.h.a.g_2;
import g.h.a.i_2;
import g.h.a.j_2;
import g.h.a.o.b;
import g.h.a.o.o_2;
import g.h.a.o.x.c.m_2;
import g.h.a.s.a;
import g.h.a.s.e;

/**
 * Extension for {@link i_2} whose overrides return this type.
 *
 * @see i_2
 *
 * @param <TranscodeType> See {@link i_2}.
 */
public class RequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {

    /**
     * Every override below casts to RequestBuilder. That holds only while the base returns this
     * builder or a copy of it.
     */
    public RequestBuilder(
            @NonNull c_2 glide,
            @NonNull j_2 requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public a A(@NonNull g.h.a.o.t_2 transformation) {
        // Calls B(transformation, true) directly instead of super.A.
        return (RequestBuilder) B(transformation, true);
    }

    @Override
    @CheckResult
    @NonNull
    public a E(@NonNull g.h.a.o.t_2[] transformations) {
        return (RequestBuilder) super.E(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public a F(boolean enabled) {
        return (RequestBuilder) super.F(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 G(@Nullable e listener) {
        // Returns this whatever super.G returns, so chaining stays on this builder.
        super.G(listener);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 H_2(@NonNull a options) {
        return (RequestBuilder) super.H_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 N(@Nullable Drawable drawable) {
        return (RequestBuilder) super.N(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 O(@Nullable Uri uri) {
        // O, P and Q each assign G and set J without calling super, so any other work in the base
        // versions is skipped. Keep the three in step.
        G = uri;
        J = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 P(@Nullable Object model) {
        G = model;
        J = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i_2 Q(@Nullable String string) {
        G = string;
        J = true;
        return this;
    }

    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> clone() {
        // Narrows the return type so callers get RequestBuilder<TranscodeType> without a cast.
        return (RequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> diskCacheStrategy(@NonNull g.h.a.o.v.k_2 strategy) {
        // Named form of g(strategy) that keeps the generic type.
        return (RequestBuilder) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> t(@DrawableRes int resourceId) {
        // Covariant return keeps TranscodeType for chained calls.
        return (RequestBuilder) super.t(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a a(@NonNull a options) {
        // a(options) goes through super.H_2, not super.a, so both entry points take the same path.
        return (RequestBuilder) super.H_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public a c() {
        return (RequestBuilder) super.c();
    }

    @Override
    @CheckResult
    public a d_4() {
        // Goes through clone() so both copy methods stay identical.
        return clone();
    }

    @Override
    @CheckResult
    @NonNull
    public a f(@NonNull Class resourceClass) {
        return (RequestBuilder) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public a g(@NonNull g.h.a.o.v.k_2 strategy) {
        return (RequestBuilder) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a h() {
        return (RequestBuilder) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public a i(@NonNull m_2 strategy) {
        return (RequestBuilder) super.i(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a j(@DrawableRes int resourceId) {
        return (RequestBuilder) super.j(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a k() {
        return (RequestBuilder) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public a l(@NonNull b format) {
        return (RequestBuilder) super.l(format);
    }

    @Override
    @CheckResult
    @NonNull
    public a o() {
        return (RequestBuilder) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public a p() {
        return (RequestBuilder) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public a q() {
        return (RequestBuilder) super.q();
    }

    @Override
    @CheckResult
    @NonNull
    public a s(int width, int height) {
        return (RequestBuilder) super.s(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a u(@Nullable Drawable drawable) {
        return (RequestBuilder) super.u(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public a v(@NonNull g_2 priority) {
        return (RequestBuilder) super.v(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a x(@NonNull o_2 option, @NonNull Object value) {
        return (RequestBuilder) super.x(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a y(@NonNull g.h.a.o.m_2 key) {
        return (RequestBuilder) super.y(key);
    }

    @Override
    @CheckResult
    @NonNull
    public a z(boolean skip) {
        return (RequestBuilder) super.z(skip);
    }
}
