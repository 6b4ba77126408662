/*
 * Builds a recording setup from options that must be a PreviewSurface. It resolves two sizes from
 * the view's e and f points, each falling back to the surface's own width and height. It sizes a
 * GlRenderer with the f size and a SurfaceEncoder with the e size. It then registers both,
 * renderer first, on the RecordWorker's frame dispatcher so every rendered frame reaches them in
 * that order.
 */
package media.encode.pipeline;

import android.graphics.Point;
import java.util.ArrayList;
import app.preview.surface.GlRenderer;
import app.preview.surface.SurfaceEncoder;
import media.encode.listener.EncodeParams;
import app.preview.texture.PreviewSurface;

public class RecordPipeline {

    public RecorderCompat dispatcher;
    public RecordWorker params;

    public GlRenderer previewSize;
    public SurfaceEncoder outputSize;


    public RecordPipeline(EncodeParams options) {
        // The cast throws ClassCastException if options is any other EncodeParams implementation.
        PreviewSurface callbackin = (PreviewSurface) options;

        // A null point means no explicit size, e.g. surface 1280x720 gives in = (1280, 720).
        Point in = callbackin.view.e;
        if (in == null)
            in = new Point(callbackin.width, callbackin.height);

        Point out = callbackin.view.f;
        if (out == null)
            out = new Point(callbackin.width, callbackin.height);

        previewSize = new GlRenderer();
        previewSize.width = out.x;
        previewSize.height = out.y;
        outputSize = new SurfaceEncoder();
        outputSize.setSize(in.x, in.y);

        dispatcher = new RecorderCompat();
        params = new RecordWorker();
        params.params = options;
        // 把两个输出端注册到帧分发器
        FrameDispatcher frameDispatcher = params.listener;
        if (frameDispatcher.listeners == null)
            frameDispatcher.listeners = new ArrayList<>();
        frameDispatcher.listeners.add(previewSize);
        FrameDispatcher outputDispatcher = params.listener;
        if (outputDispatcher.listeners == null)
            outputDispatcher.listeners = new ArrayList<>();
        outputDispatcher.listeners.add(outputSize);
    }
}
