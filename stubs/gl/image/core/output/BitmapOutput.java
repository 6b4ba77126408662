// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): an end of the graph that hands the frame out as a bitmap.
package gl.image.core.output;

import android.graphics.Bitmap;

import imaging.gl.pipeline.filter.PlayerListener;

public class BitmapOutput extends PlayerListener {

    public interface BitmapCallback {
        void bitmapCreated(Bitmap bitmap);
    }

    public volatile BitmapCallback bitmapCallback;

    @Override
    public void newFrameReady(Bitmap frame) {
        BitmapCallback callback = bitmapCallback;
        if (!destroyed && callback != null && frame != null) {
            callback.bitmapCreated(frame);
        }
        super.newFrameReady(frame);
    }
}
