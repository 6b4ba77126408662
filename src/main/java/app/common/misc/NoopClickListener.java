/*
 * A shared picker-view CustomListener whose customLayout leaves the supplied custom layout view
 * untouched.
 */
package app.common.misc;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * 空操作点击事件
 */
public final class NoopClickListener implements CustomListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    private NoopClickListener() {

    }

    @Override
    public final void customLayout(View view) {
        // intentionally do nothing
    }
}
