// Stand-in for the media SDK's camera source's microphone recorder (Momo media SDK, not served by Maven Central): no microphone, so no samples.
package app.media.camera.capture;

import app.media.camera.AudioDataCallback;

/**
 * Records the microphone for the camera source while started. There is no microphone here, so
 * the listener gets no samples.
 */
public class AudioRecorder {

    public AudioDataCallback listener;
    public int sampleRate;
    public int bitsPerSample;
    public int channels;
    public int format;
    public boolean prepared;
    public boolean recording;

    public void prepare(int sampleRate, int bitsPerSample, int channels, int format) {
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
        this.format = format;
        prepared = true;
    }

    public void start() {
        recording = prepared;
    }

    public void stop() {
        recording = false;
    }

    public void release() {
        recording = false;
        prepared = false;
        listener = null;
    }
}
