package com.dorviria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.engine.surface.RenderListener;
import app.engine.view.event.TouchEventHandler;

@Deprecated
public class GLTextureViewContainer extends FrameLayout {
    /**
     * Color 0 makes the container fully transparent. All of its setters below accept their
     * argument and discard it.
     */
    public GLTextureViewContainer(Context context) {
        super(context);
        setBackgroundColor(0);
    }

    public GLTextureViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0);
    }

    public GLTextureViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0);
    }

    public void setTouchEventHandler(TouchEventHandler touchEventHandler) {
    }

    public void setSurfaceListener(RenderListener surfaceListener) {
    }

    public void setGLRender(GLTextureView.SurfaceCallback render) {
    }
}
