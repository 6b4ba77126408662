/*
 * Render listener that the image processor installs on its render pipeline. It keeps a reference
 * back to that processor.
 */
package app.editor;

import app.media.engine.RenderPipeline;

public final class ImageProcessorRenderListener implements RenderPipeline.Listener {
    /**
     * Back reference to the processor whose initialize created this listener.
     */
    public final ImageProcessorImpl imageProcessor;

    public ImageProcessorRenderListener(ImageProcessorImpl imageProcessor) {
        this.imageProcessor = imageProcessor;
    }
}
