// Stand-in for the render-recorder library's preview view (com.dorviria.renderrecorder; obfuscated, not served): a TextureView whose camera frames wake the record thread.
package com.dorviria.renderrecorder.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.concurrent.Semaphore;

/**
 * Fields as the record pipeline reads them: e input size, f output size (null = the surface's
 * size), g start time in ms (-1 until the first frame), h elapsed ms, i frame permits, j mirrored,
 * n the frame listener that gives one permit per camera frame.
 */
public class RecordTextureView extends TextureView {

    public Point e;
    public Point f;
    public long g = -1L;
    public long h;
    public Semaphore i;
    public boolean j;
    public final SurfaceTexture.OnFrameAvailableListener n = surfaceTexture -> {
        Semaphore permits = i;
        if (permits != null) {
            permits.release();
        }
    };

    public RecordTextureView(Context context) {
        super(context);
    }

    public RecordTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
