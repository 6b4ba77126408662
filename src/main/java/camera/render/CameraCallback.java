package camera.render;

/**
 * Has no members, but cameraCallback is always cast to CameraMediaSource.RenderThreadCallback, so other
 * implementations fail there.
 */
public interface CameraCallback {
}
