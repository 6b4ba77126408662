/*
 * A SurfaceView that adds no drawing or layout behaviour of its own. Its three constructors
 * forward to the matching SurfaceView constructors, so it can be built from code or inflated from
 * XML, with or without a default style attribute.
 */
package com.pelrotia.zhiqiu.business.study_room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.WindowManager;

public class FloatingSurfaceView extends SurfaceView {

    public FloatingSurfaceView(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public FloatingSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public FloatingSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

    }
}
