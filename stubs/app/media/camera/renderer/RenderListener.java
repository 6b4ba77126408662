// Stand-in for the media SDK's camera engine's render graph (Momo media SDK, not served by Maven Central): wires source, end filter and output filters; textures pass through unchanged.
package app.media.camera.renderer;

import app.media.camera.config.Size2;
import graphics.image.processing.output.TextureOutput;
import graphics.image.processing.pool.FilterPool;
import imaging.gpu.base.input.FrameSource;
import q.a.a.g.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The render graph of a render thread: the input source, the end filter (the effect chain) and
 * the output filters added behind it, one per render target. Filters taken out go to filterPool
 * and are destroyed at the next render.
 */
public class RenderListener {

    public FrameSource source;
    public TextureOutput endFilter;
    public FilterPool filterPool = new FilterPool();
    public final List<b> outputFilters = new CopyOnWriteArrayList<>();
    public Size2 size;

    /** The node output filters hang behind: the end filter, else the source. */
    private b tail() {
        return endFilter != null ? endFilter : source;
    }

    public void setSize(Size2 size) {
        this.size = size;
        if (size != null && endFilter != null) {
            endFilter.setRenderSize(size.width, size.height);
        }
    }

    public void addFilter(b filter) {
        if (filter == null) {
            return;
        }
        if (!outputFilters.contains(filter)) {
            outputFilters.add(filter);
        }
        b tail = tail();
        if (tail != null) {
            tail.addTarget(filter);
        }
    }

    public void removeFilter(b filter) {
        if (filter == null) {
            return;
        }
        outputFilters.remove(filter);
        if (endFilter != null) {
            endFilter.removeTarget(filter);
        }
        if (source != null) {
            source.removeTarget(filter);
        }
    }

    /** Hangs the output filters behind a new end filter. */
    public void attachFilter(TextureOutput end) {
        if (end == null) {
            return;
        }
        for (b filter : outputFilters) {
            end.addTarget(filter);
        }
    }

    /** Takes every output filter off the graph; the render thread adds them again. */
    public void reset() {
        for (b filter : outputFilters) {
            removeFilter(filter);
        }
    }

    /** Destroys the pooled filters and draws one frame through the graph. */
    public void render() {
        filterPool.destroyAll();
        FrameSource input = source;
        if (input != null) {
            input.render();
        }
    }
}
