package app.recorder;

/**
 * Recorder of the preview engine's audio and video; it tells its listener when it is prepared,
 * at each frame and when finished.
 */
public class AudioVideoRecorder {

    public RecorderListener listener;

    public interface RecorderListener {
        void onPrepared();

        void onFrame();

        void onFinished();
    }
}
