// Stand-in for the GPU image-processing library's render view (project.android.imageprocessing; not served by Maven Central): shows the graph's output bitmap.
package project.android.imageprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.media.engine.RenderPipeline;

/**
 * View the image graph renders into. b() asks for a new render of the pipeline.
 */
public class FastImageGLTextureView extends ImageView {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RenderPipeline pipeline;

    public FastImageGLTextureView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public FastImageGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setPipeline(RenderPipeline pipeline) {
        this.pipeline = pipeline;
        if (pipeline != null) {
            pipeline.view = this;
        }
    }

    /** Requests a render. */
    public void b() {
        RenderPipeline p = pipeline;
        if (p != null) {
            p.render();
        }
    }

    /** Shows a rendered frame (any thread). */
    public void showFrame(Bitmap frame) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setImageBitmap(frame);
        } else {
            mainHandler.post(() -> setImageBitmap(frame));
        }
    }
}
