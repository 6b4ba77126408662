// Stand-in for the GPU image-processing library's bitmap input (obfuscated q.a.a.i.b; not served by Maven Central).
package q.a.a.i;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Source node that feeds one bitmap into the graph each time it is rendered.
 */
public class b extends q.a.a.g.b {

    public final View view;

    public Bitmap bitmap;

    public b(View view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
        if (bitmap != null) {
            setRenderSize(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Sends the bitmap through the graph. */
    public void render() {
        Bitmap frame = bitmap;
        if (frame != null && !frame.isRecycled()) {
            newFrameReady(frame);
        }
    }
}
