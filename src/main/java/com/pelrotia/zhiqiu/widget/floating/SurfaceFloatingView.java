/*
 * A floating magnet view whose content comes from a layout inflated into it: a default floating
 * layout or one the caller supplies.
 */
package com.pelrotia.zhiqiu.widget.floating;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import com.pelrotia.zhiqiu.R;

public class SurfaceFloatingView extends FloatingMagnetView {
    public SurfaceFloatingView(@NonNull Context context) {
        super(context, null);
        FrameLayout.inflate(context, R.layout.layout_floating, this);
    }
    /**
     * Inflates the given layout resource in place of the default one.
     */
    public SurfaceFloatingView(@NonNull Context context, @LayoutRes int layout) {
        super(context, null);
        FrameLayout.inflate(context, layout, this);
    }
}
