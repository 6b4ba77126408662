/*
 * Provides a transparent FrameLayout that offers the same three setter names as GLTextureView:
 * touch handler, surface listener and renderer callback. It creates no GL view and keeps no state,
 * so calls made through those setters cause no rendering and no touch handling.
 */
package com.dorviria.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.engine.surface.RenderListener;
import app.engine.view.event.TouchEventHandler;

@Deprecated
public class GLTextureViewContainer extends FrameLayout {
    /**
     * The background is transparent. All of its setters below accept their
     * argument and discard it.
     */
    public GLTextureViewContainer(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public GLTextureViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * None of the constructors delegates to another, so each one sets the transparent background
     * itself.
     */
    public GLTextureViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setTouchEventHandler(TouchEventHandler touchEventHandler) {
    }

    public void setSurfaceListener(RenderListener surfaceListener) {
    }

    public void setGLRender(GLTextureView.SurfaceCallback render) {
    }
}
