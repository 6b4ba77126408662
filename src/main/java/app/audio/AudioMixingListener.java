/*
 * Callback contract for the start, failure and end of audio mixing.
 */
package app.audio;

public interface AudioMixingListener {
    void onAudioMixingBegin();

    void onAudioMixingError();

    void onAudioMixingFinished();
}
