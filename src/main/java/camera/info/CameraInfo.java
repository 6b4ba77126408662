package camera.info;

/**
 * Which camera a pipeline shows: 0 = back, 1 = front, and the device's picture orientation.
 */
public class CameraInfo {
    public int facing;
    public int orientation;

    public int getOrientation() {
        return orientation;
    }

    public boolean isFront() {
        return facing == 1;
    }
}
