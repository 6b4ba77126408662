package camera.render;

import app.media.camera.config.Size2;

/**
 * The render size of one target's output filter, as MSG_UPDATE_SCREEN_SIZE carries it.
 */
public class TargetSize {

    public final Object target;
    public final Size2 size;

    public TargetSize(Object target, Size2 size) {
        this.target = target;
        this.size = size;
    }
}
