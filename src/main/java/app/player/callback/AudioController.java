/*
 * Starts, stops and reports audio recording, and accepts an AudioProcessor that maps a VideoFrame
 * to a returned VideoFrame.
 */
package app.player.callback;

import app.media.VideoFrame;

public interface AudioController {

    void startAudioRecord();
    void stopAudioRecord();
    boolean isRecording();

    void setAudioProcessor(AudioProcessor processor);

    interface AudioProcessor {
        VideoFrame process(VideoFrame frame);
    }

}
