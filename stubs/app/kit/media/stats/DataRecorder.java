// Stand-in for the media SDK's recording statistics (Momo media SDK, not served by Maven Central): keeps the camera figures in memory.
package app.kit.media.stats;

/**
 * Statistics of the recording session: the camera's frame rate and picture sizes, kept in memory.
 */
public class DataRecorder {

    private static final DataRecorder INSTANCE = new DataRecorder();

    private final RecoderDataDotInfo dotInfo = new RecoderDataDotInfo();

    public static DataRecorder getInstance() {
        return INSTANCE;
    }

    public RecoderDataDotInfo getRecoderDataDotInfo() {
        return dotInfo;
    }

    /** The camera figures of the current recording. */
    public static class RecoderDataDotInfo {
        public int cameraSourceFps;
        public int cameraSizeWidth;
        public int cameraSizeHeight;
        public int cameraPreviewVideoWidth;
        public int cameraPreviewVideoHeight;

        public void setCameraSourceFps(int fps) {
            cameraSourceFps = fps;
        }

        public void setCameraSizeWidth(int width) {
            cameraSizeWidth = width;
        }

        public void setCameraSizeHeight(int height) {
            cameraSizeHeight = height;
        }

        public void setCameraPreviewVideoWidth(int width) {
            cameraPreviewVideoWidth = width;
        }

        public void setCameraPreviewVideoHeight(int height) {
            cameraPreviewVideoHeight = height;
        }
    }
}
