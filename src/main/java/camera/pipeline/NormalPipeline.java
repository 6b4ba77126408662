package camera.pipeline;

/**
 * The camera pipeline; players and pipelines take its raw-data callback.
 */
public class NormalPipeline {

    /** Receives each camera preview frame as NV21 bytes with its size. */
    public interface RawDataCallback {
        void onCameraRawData(byte[] data, int width, int height);
    }
}
