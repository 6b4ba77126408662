// Stand-in for the Agora RTC SDK's raw audio observer (io.agora.rtc; the SDK is not served by Maven Central): the stand-in engine hands out no samples, so no callback is made.
package io.agora.rtc;

public interface IAudioFrameObserver {

    default boolean onRecordFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
        return true;
    }

    default boolean onPlaybackFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
        return true;
    }
}
