// Stand-in for the RTC base library's renderer view (com.dorviria.rtcbase, the maker's WebRTC build; not served by any registry): a plain SurfaceView that keeps the texture it is given and draws nothing.
package com.dorviria.rtcbase;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {

    private EglBase.Context sharedContext;
    private RendererCommon.RendererEvents rendererEvents;
    private SurfaceTexture surfaceTexture;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
        this.rendererEvents = rendererEvents;
    }

    /** An outside texture to draw into instead of the view's own surface. */
    public void surfaceTextureCreated(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void release() {
        sharedContext = null;
        rendererEvents = null;
        surfaceTexture = null;
    }
}
