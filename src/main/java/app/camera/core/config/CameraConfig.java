package app.camera.core.config;

/** Size and rotation of the camera's preview frames. */
public class CameraConfig {
    public int width;
    public int height;
    /** Clockwise rotation of the sensor picture, 0, 90, 180 or 270. */
    public int rotation;
}
