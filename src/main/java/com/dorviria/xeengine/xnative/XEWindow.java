package com.dorviria.xeengine.xnative;

import android.view.MotionEvent;
import android.view.View;

import app.engine.view.event.TouchEventHandler;
import lib.engine.core.base.NativeObject;

/**
 * The engine window: takes the touches of the render view and hands them to the native window,
 * in output pixels.
 */
public final class XEWindow extends NativeObject implements TouchEventHandler {

    public XEWindow(XEDirector director, long nativeHandle) {
        super(director, nativeHandle);
    }

    /**
     * With a scale the view coordinates are multiplied into output pixels; without one they are
     * passed as the view reports them.
     */
    public void handleTouchEvent(MotionEvent event, View view, TouchScale scale) {
        if (nativeHandle == 0L || event == null) {
            return;
        }
        int count = event.getPointerCount();
        int[] ids = new int[count];
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = scale != null ? event.getX(i) * scale.scaleX : event.getX(i);
            ys[i] = scale != null ? event.getY(i) * scale.scaleY : event.getY(i);
        }
        nativeHandleTouch(nativeHandle, event.getActionMasked(), event.getActionIndex(), ids, xs, ys);
    }

    public final native void nativeHandleTouch(long handle, int action, int actionIndex, int[] ids, float[] xs, float[] ys);

    public class TouchScale {
        public final float scaleX;
        public final float scaleY;

        public TouchScale(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }
}
