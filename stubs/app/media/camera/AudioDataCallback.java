// Stand-in for the media SDK's camera source's audio callback (Momo media SDK, not served by Maven Central): counts the bytes it is handed.
package app.media.camera;

/**
 * Hands the camera source the audio its recorder captured.
 */
public class AudioDataCallback {

    public final CameraMediaSource source;

    public AudioDataCallback(CameraMediaSource source) {
        this.source = source;
    }

    public void onAudioData(byte[] data, int size) {
        source.audioBytes += size;
    }
}
