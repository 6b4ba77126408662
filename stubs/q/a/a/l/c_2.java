// Stand-in for the GPU image-processing library's screen endpoint (obfuscated q.a.a.l.c; not served by Maven Central).
package q.a.a.l;

import android.graphics.Bitmap;

import app.media.engine.RenderPipeline;

/**
 * End of the graph: shows the frame it gets on the pipeline's view.
 */
public class c_2 extends q.a.a.g.b {

    public final RenderPipeline pipeline;

    public Bitmap lastFrame;

    public c_2(RenderPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void newFrameReady(Bitmap frame) {
        lastFrame = frame;
        pipeline.showFrame(frame);
        super.newFrameReady(frame);
    }
}
