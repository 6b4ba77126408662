package core.media.engine.record.config;

/**
 * Where the floating move view was last left (px), kept for the life of the process so the next
 * screen puts it back there.
 */
public class MoveViewConfig {

    private static final MoveViewConfig INSTANCE = new MoveViewConfig();

    public int lastX;
    public int lastY;

    public static MoveViewConfig getInstance() {
        return INSTANCE;
    }
}
