package app.media.engine;

import android.graphics.Bitmap;

import app.media.camera.config.Size2;

import java.util.ArrayList;
import java.util.List;

import imaging.gl.pipeline.FilterPipeline;
import project.android.imageprocessing.FastImageGLTextureView;

/**
 * Runs an image graph: the sources in sourceNodes are rendered through their filters to the view.
 * holdRendering() holds rendering while the graph is changed, releaseRendering() releases it and
 * renders.
 */
public class RenderPipeline extends FilterPipeline {

    /** Told after each render. */
    public interface Listener {
    }

    /** Told when a render fails. */
    public interface ErrorListener {
    }

    /** The graph's sources. */
    public final List<q.a.a.g.b> sourceNodes = new ArrayList<>();

    public boolean endFilterAdded;

    public Listener listener;

    public ErrorListener errorListener;

    public FastImageGLTextureView view;

    public Throwable lastError;

    /** Face detection and alignment model paths the graph's face filters use. */
    public List<String> modelPaths;

    /** Size of the camera picture coming in, and how it comes in (texture or frame bytes). */
    public int inputMode;
    public Size2 inputSize;

    /** Size of the picture the graph puts out. */
    public Size2 outputSize;

    private int holds;

    private boolean started;

    /** Holds rendering (nested calls allowed) while filters are added or removed. */
    public synchronized void holdRendering() {
        holds++;
    }

    /** Releases one hold; the pipeline runs and renders once no hold is left. */
    public synchronized void releaseRendering() {
        if (holds > 0) {
            holds--;
        }
        started = true;
        if (holds == 0) {
            render();
        }
    }

    public synchronized void setInputSize(int mode, Size2 size) {
        inputMode = mode;
        inputSize = size;
    }

    public synchronized void setOutputSize(Size2 size) {
        outputSize = size;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /** Renders every source once, unless held or not started. */
    public void render() {
        // Filters released since the last frame are destroyed first.
        runPendingTasks();
        List<q.a.a.g.b> sources;
        synchronized (this) {
            if (!started || holds > 0) {
                return;
            }
            sources = new ArrayList<>(sourceNodes);
        }
        try {
            for (q.a.a.g.b source : sources) {
                if (source instanceof q.a.a.i.b) {
                    ((q.a.a.i.b) source).render();
                }
            }
        } catch (RuntimeException e) {
            lastError = e;
        }
    }

    /** Called by the graph's end node with the finished frame. */
    public void showFrame(Bitmap frame) {
        FastImageGLTextureView v = view;
        if (v != null && frame != null) {
            v.showFrame(frame);
        }
    }

    /** Destroys a filter the graph no longer uses, with rendering held meanwhile. */
    public void releaseFilter(q.a.a.g.b filter) {
        if (filter == null) {
            return;
        }
        holdRendering();
        try {
            filter.destroy();
        } finally {
            synchronized (this) {
                if (holds > 0) {
                    holds--;
                }
            }
        }
    }

    public synchronized void updateModelPaths(List<String> paths) {
        modelPaths = paths;
    }

    public synchronized void destroy() {
        for (q.a.a.g.b source : sourceNodes) {
            source.destroy();
        }
        sourceNodes.clear();
        started = false;
    }
}
