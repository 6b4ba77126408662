package app.common.misc;

import android.view.View;

import g.f.a.c.a;

/**
 * 空操作点击事件
 */
public final class NoopClickListener implements a {
    /**
     * One shared stateless instance for places that need a listener that does nothing.
     */
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    private NoopClickListener() {

    }

    @Override
    public final void a(View view) {
        // intentionally do nothing
    }
}
