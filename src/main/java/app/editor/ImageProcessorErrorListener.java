/*
 * Error listener that the image processor installs on its render pipeline. It keeps a reference
 * back to that processor.
 */
package app.editor;

import app.media.engine.RenderPipeline;

public final class ImageProcessorErrorListener implements RenderPipeline.ErrorListener {
    /**
     * Back reference to the processor whose initialize created this listener.
     */
    public final ImageProcessorImpl imageProcessor;

    public ImageProcessorErrorListener(ImageProcessorImpl imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

}
