// Stand-in for the media SDK's camera engine's AR image renderer (Momo media SDK, not served by Maven Central): routes through the AR filter, drawing nothing.
package app.media.camera.renderer;

import app.media.camera.config.Size2;
import app.media.camera.filter.ArFilter;
import imaging.gpu.base.input.FrameSource;

/**
 * Renderer of AR pictures: the AR filter draws the session's picture at the renderer's size.
 */
public class ImageRenderer extends RenderListener {

    public ArFilter arFilter = new ArFilter();

    public ImageRenderer() {
        source = new FrameSource();
        size = new Size2(0, 0);
        source.addTarget(arFilter);
        endFilter = arFilter;
    }
}
