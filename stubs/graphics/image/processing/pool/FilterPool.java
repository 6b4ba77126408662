// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): filters kept until the GL thread destroys them.
package graphics.image.processing.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters taken out of the graph, kept here so that they are destroyed on the GL thread.
 */
public class FilterPool {

    private final List<q.a.a.g.b> filters = new ArrayList<>();

    public synchronized void add(q.a.a.g.b filter) {
        if (filter != null && !filters.contains(filter)) {
            filters.add(filter);
        }
    }

    /** Destroys every pooled filter; runs on the GL thread. */
    public void destroyAll() {
        List<q.a.a.g.b> pending;
        synchronized (this) {
            pending = new ArrayList<>(filters);
            filters.clear();
        }
        for (q.a.a.g.b filter : pending) {
            filter.destroy();
        }
    }
}
