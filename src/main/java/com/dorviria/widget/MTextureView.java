/*
 * Base TextureView that registers itself as its own surface listener and clears the GL color and
 * depth buffers in each default surface callback. It also forwards touches to the event handler
 * supplied by the subclass. When outputSize is set, touch coordinates are scaled from the view
 * size to that output size before they reach the handler.
 */
package com.dorviria.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import com.dorviria.xeengine.xnative.XEWindow;

import app.engine.view.event.TouchEventHandler;

@Deprecated
public abstract class MTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public Point outputSize;
    /**
     * When false, onTouchEvent declines every event before the handler is consulted.
     */
    public boolean touchModeEnabled = true;

    public abstract TouchEventHandler getEventHandler();

    public MTextureView(Context context) {
        this(context, null);
    }

    public MTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(true);
        setSurfaceTextureListener(this);
    }

    public void setOutoutSize(Point size) {
        this.outputSize = size;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unhandled so it can go to other views; with no handler
        // the event is still consumed by returning true.
        if (!this.touchModeEnabled) {
            return false;
        }
        TouchEventHandler eventHandler = getEventHandler();
        if (eventHandler == null) {
            return true;
        }
        if (this.outputSize != null) {
            // Maps view pixels to output pixels. For example, a 360x640 view with outputSize
            // 720x1280 gives sx = sy = 2.0. The handler must be an XEWindow, or the cast fails.
            float sx = (1.0f * ((float) this.outputSize.x)) / ((float) getWidth());
            float sy = (1.0f * ((float) this.outputSize.y)) / ((float) getHeight());
            XEWindow xEWindow = (XEWindow) eventHandler;
            xEWindow.handleTouchEvent(event, null, xEWindow.new TouchScale(sx, sy));
        } else {
            ((XEWindow) eventHandler).handleTouchEvent(event, this, null);
        }
        return true;
    }

    public void setTouchModeEnable(boolean enable) {
        this.touchModeEnabled = enable;
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Returning false tells TextureView not to release the SurfaceTexture on its own.
        return false;
    }
}
