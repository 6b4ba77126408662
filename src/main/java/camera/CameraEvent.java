package camera;

/**
 * Listener a filter host is given for the events of the camera session it renders.
 */
public class CameraEvent {
}
