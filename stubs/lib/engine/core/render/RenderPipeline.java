// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the merge render pipeline of a live source: its filters, output filter, sizes and task queue; renders nothing.
package lib.engine.core.render;

import java.util.ArrayList;
import java.util.List;

import app.media.engine.filter.RenderFilter;

public class RenderPipeline {

    public RenderQueue renderQueue = new RenderQueue();

    /** Filters drawn each frame; changed under their own lock. */
    public final List<RenderFilter> filters = new ArrayList<>();

    /** The filter the encoder reads from. */
    public volatile RenderFilter outputFilter;

    /** Size of the merged picture. */
    public int width;
    public int height;

    /** Size the filters render at. */
    public int renderWidth;
    public int renderHeight;

    /** Size of the camera picture coming in. */
    public int inputWidth;
    public int inputHeight;

    /** 0 preview size, 1 camera size. */
    public int renderMode;

    public synchronized void setRenderSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.renderWidth = width;
        this.renderHeight = height;
    }

    /** The camera picture changed size. */
    public synchronized void updateSize(int width, int height) {
        this.inputWidth = width;
        this.inputHeight = height;
    }
}
