package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.h.a.g_2;
import g.h.a.o.b;
import g.h.a.o.o_2;
import g.h.a.o.x.c.m_2;
import g.h.a.s.a;
import g.h.a.s.f_2;

/**
 * 请求选项，所有覆写方法都返回本类型
 */
public final class RequestOptions extends f_2 implements Cloneable {

    /**
     * Every cast in this class holds only while the base method returns a RequestOptions, either
     * this or a copy of it. Otherwise it throws ClassCastException. A goes to B(transformation,
     * true) directly rather than through super.A.
     */
    @Override
    @CheckResult
    @NonNull
    public a A(@NonNull g.h.a.o.t_2 transformation) {
        return (RequestOptions) B(transformation, true);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final a E(@NonNull g.h.a.o.t_2... transformations) {
        return (RequestOptions) super.E(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public a F(boolean enabled) {
        return (RequestOptions) super.F(enabled);
    }

    @CheckResult
    @NonNull
    public RequestOptions applyOptions(@NonNull a<?> options) {
        return (RequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public a a(@NonNull a options) {
        return (RequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public a b() {
        return (RequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public a c() {
        return (RequestOptions) super.c();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Copies through d_4() rather than Object.clone, so both copy paths produce the same
        // result.
        return (RequestOptions) super.d_4();
    }

    @Override
    @CheckResult
    public a d_4() {
        return (RequestOptions) super.d_4();
    }

    @Override
    @CheckResult
    @NonNull
    public a f(@NonNull Class resourceClass) {
        return (RequestOptions) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public a g(@NonNull g.h.a.o.v.k_2 strategy) {
        return (RequestOptions) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a h() {
        return (RequestOptions) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public a i(@NonNull m_2 strategy) {
        return (RequestOptions) super.i(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a j(@DrawableRes int resourceId) {
        return (RequestOptions) super.j(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a k() {
        return (RequestOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public a l(@NonNull b format) {
        return (RequestOptions) super.l(format);
    }

    @Override
    @NonNull
    public a n() {
        // Sets t and returns this without calling super.n(), so anything else super.n() does is
        // skipped. It mutates in place, which is why it has no @CheckResult.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public a o() {
        return (RequestOptions) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public a p() {
        return (RequestOptions) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public a q() {
        return (RequestOptions) super.q();
    }

    @Override
    @CheckResult
    @NonNull
    public a s(int width, int height) {
        return (RequestOptions) super.s(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a t(@DrawableRes int resourceId) {
        return (RequestOptions) super.t(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a u(@Nullable Drawable drawable) {
        return (RequestOptions) super.u(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public a v(@NonNull g_2 priority) {
        return (RequestOptions) super.v(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a x(@NonNull o_2 option, @NonNull Object value) {
        return (RequestOptions) super.x(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a y(@NonNull g.h.a.o.m_2 key) {
        return (RequestOptions) super.y(key);
    }

    @Override
    @CheckResult
    @NonNull
    public a z(boolean skip) {
        return (RequestOptions) super.z(skip);
    }
}
