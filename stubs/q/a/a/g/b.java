// Stand-in for the GPU image-processing library's filter base (project.android.imageprocessing, obfuscated q.a.a.g.b; not served by Maven Central): passes frames through unchanged.
package q.a.a.g;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node of the image graph. Without a GPU every filter passes the frame it gets on to its
 * targets unchanged.
 */
public class b {

    public final List<b> targets = new CopyOnWriteArrayList<>();

    public int width;

    public int height;

    public boolean destroyed;

    public synchronized void addTarget(b target) {
        if (target != null && target != this && !targets.contains(target)) {
            targets.add(target);
        }
    }

    public synchronized void removeTarget(b target) {
        targets.remove(target);
    }

    public synchronized void clearTarget() {
        targets.clear();
    }

    public void setRenderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Takes a frame from the node before and hands it on. */
    public void newFrameReady(Bitmap frame) {
        if (destroyed) {
            return;
        }
        for (b target : targets) {
            target.newFrameReady(frame, this);
        }
    }

    /** Takes a frame from the given node before; a plain node does not care where it came from. */
    public void newFrameReady(Bitmap frame, b source) {
        newFrameReady(frame);
    }

    public void destroy() {
        destroyed = true;
        targets.clear();
    }
}
