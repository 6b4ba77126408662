// Stand-in for the media SDK's camera engine's preview overlay filter (Momo media SDK, not served by Maven Central): keeps the overlay text and box, draws nothing.
package app.media.engine.filter;

import app.media.SurfaceSource;
import app.media.engine.overlay.OverlayState;
import app.media.engine.source.SourceConfig;
import graphics.image.processing.filter.BaseFilter;

/**
 * The preview as drawn on screen: the camera picture with an optional text overlay in a box
 * (type, position and size in the view's pixels).
 */
public class PreviewView extends BaseFilter {

    public SourceConfig sourceConfig;
    public SurfaceSource surfaceSource;
    public OverlayState overlayState = new OverlayState();
    public String overlayText;
    public int overlayType;
    public int overlayX;
    public int overlayY;
    public int overlayWidth;
    public int overlayHeight;

    public void setSourceConfig(SourceConfig config) {
        this.sourceConfig = config;
    }

    public void setSurfaceSource(SurfaceSource source) {
        this.surfaceSource = source;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
