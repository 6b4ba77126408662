// Stand-in for the GPU image-processing library (project.android.imageprocessing; not served by Maven Central): a line of filters run one after another.
package imaging.gl.pipeline.filter;

import android.graphics.Bitmap;

import imaging.gl.pipeline.source.TextureSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A group filter: frames go through its filters in order and then on to the group's targets.
 */
public class FilterLine extends PlayerListener {

    public final List<q.a.a.g.b> filters = new CopyOnWriteArrayList<>();

    /** Last node of the line, hands frames on to the group's targets. */
    private final PlayerListener lineEnd = new PlayerListener() {
        @Override
        public void newFrameReady(Bitmap frame) {
            FilterLine.this.passOn(frame);
        }

        @Override
        public void newTextureReady(int texture, TextureSource source, boolean newData) {
            FilterLine.this.passOnTexture(texture, newData);
        }
    };

    public FilterLine() {
    }

    public FilterLine(List<? extends q.a.a.g.b> filters) {
        if (filters != null) {
            this.filters.addAll(filters);
        }
        relink();
    }

    public synchronized void addFilterToLine(q.a.a.g.b filter) {
        if (filter != null && !filters.contains(filter)) {
            filters.add(filter);
            relink();
        }
    }

    public synchronized void removeFilterFromLine(q.a.a.g.b filter) {
        if (filter != null && filters.remove(filter)) {
            filter.clearTarget();
            relink();
        }
    }

    /** Chains the filters one to the next, the last one to the line's end. */
    protected synchronized void relink() {
        for (int i = 0; i < filters.size(); i++) {
            q.a.a.g.b f = filters.get(i);
            f.clearTarget();
            f.addTarget(i + 1 < filters.size() ? filters.get(i + 1) : lineEnd);
        }
    }

    @Override
    public void newFrameReady(Bitmap frame) {
        if (destroyed) {
            return;
        }
        if (filters.isEmpty()) {
            passOn(frame);
        } else {
            filters.get(0).newFrameReady(frame);
        }
    }

    private void passOn(Bitmap frame) {
        super.newFrameReady(frame);
    }

    /** Texture path: the frame goes through the first filter of the line, then to the targets. */
    @Override
    public void newTextureReady(int texture, TextureSource source, boolean newData) {
        if (destroyed) {
            return;
        }
        q.a.a.g.b first = filters.isEmpty() ? null : filters.get(0);
        if (first instanceof PlayerListener) {
            ((PlayerListener) first).newTextureReady(texture, this, newData);
        } else {
            passOnTexture(texture, newData);
        }
    }

    private void passOnTexture(int texture, boolean newData) {
        super.newTextureReady(texture, this, newData);
    }

    @Override
    public void destroy() {
        for (q.a.a.g.b f : filters) {
            f.destroy();
        }
        filters.clear();
        super.destroy();
    }
}
