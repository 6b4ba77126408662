/*
 * Mutable holder of preview options whose defaults come from field initializers; aspectRatio
 * starts at -1 and supportedFormats at null.
 */
package camera.pipeline;

import java.util.List;

public class PreviewParams {
    public int frameCount = 9;
    public boolean enabled = true;
    public boolean flipped = false;
    public boolean smoothing = true;
    public float aspectRatio = -1;
    public int rotation = 1;
    public boolean autoFocus = false;
    public int focusAreaSize = 150;
    public List<String> supportedFormats;
    public boolean paused = false;
    public boolean debug = false;
}
