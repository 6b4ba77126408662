// Stand-in for the maker's RTC engine audio frame observer (com.dorviria.momortc; not served by any registry): the engine would hand recorded and played PCM here; the stand-in engine carries no audio and never calls it.
package com.dorviria.momortc;

public interface IAudioFrameObserver {

    boolean onRecordFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec);

    boolean onPlaybackFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec);
}
