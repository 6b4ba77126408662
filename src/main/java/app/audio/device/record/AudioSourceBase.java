package app.audio.device.record;

import app.player.callback.AudioController;

/**
 * PCM format of an audio source (rate, channels, bits per sample, bytes per read) and the processor
 * each captured frame is handed to.
 */
public class AudioSourceBase {
    public int bufferSize;
    public int sampleRate;
    public int channelCount;
    public int bitsPerSample = 16;
    /** Echo cancellation asked for by the creator. */
    public boolean echoCancel;
    public AudioController.AudioProcessor frameCallback;

    public AudioSourceBase(int bufferSize, int sampleRate, int channelCount, boolean echoCancel) {
        this.bufferSize = bufferSize;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.echoCancel = echoCancel;
    }
}
