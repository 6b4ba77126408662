// Stand-in for the GPU image-processing library's filter group (project.android.imageprocessing, obfuscated q.a.a.i.a; not served by Maven Central): passes frames through its filters unchanged.
package q.a.a.i;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A chain of filters a filter host renders through. A frame from outside goes to the initial
 * filters; a frame coming out of a terminal filter goes on to the group's own targets.
 */
public class a extends q.a.a.g.b {

    public final List<q.a.a.g.b> initialFilters = new CopyOnWriteArrayList<>();
    public final List<q.a.a.g.b> terminalFilters = new CopyOnWriteArrayList<>();
    public final List<q.a.a.g.b> filters = new CopyOnWriteArrayList<>();
    private final Object lockObject = new Object();

    public void registerFilter(q.a.a.g.b filter) {
        if (filter != null && !filters.contains(filter)) {
            filters.add(filter);
        }
    }

    public Object getLockObject() {
        return lockObject;
    }

    @Override
    public void newFrameReady(Bitmap frame, q.a.a.g.b source) {
        if (destroyed) {
            return;
        }
        if (source != null && terminalFilters.contains(source)) {
            super.newFrameReady(frame);
            return;
        }
        if (initialFilters.isEmpty()) {
            super.newFrameReady(frame);
            return;
        }
        for (q.a.a.g.b filter : initialFilters) {
            filter.newFrameReady(frame, this);
        }
    }

    @Override
    public void newFrameReady(Bitmap frame) {
        newFrameReady(frame, null);
    }

    /** Frees the frame buffers of the filters; the group keeps its filters. */
    public void releaseFrameBuffer() {
        for (q.a.a.g.b filter : filters) {
            if (filter instanceof a && filter != this) {
                ((a) filter).releaseFrameBuffer();
            }
        }
    }

    @Override
    public void destroy() {
        for (q.a.a.g.b filter : filters) {
            if (filter != this) {
                filter.destroy();
            }
        }
        filters.clear();
        initialFilters.clear();
        terminalFilters.clear();
        super.destroy();
    }
}
