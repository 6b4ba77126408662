/*
 * Owns a NonBlockingAudioTrack for the given stream type and sample rate, and the track starts
 * playing as soon as the player is built. release() stops and frees it under lock and does nothing
 * once the track is gone, so repeated calls do no harm.
 */
package app.audio.device.record;

import com.talvetra.mediacore.audio.NonBlockingAudioTrack;

public class AudioTrackPlayer {

    public Object lock = new Object();
    public NonBlockingAudioTrack track = null;
    public boolean playing = false;
    public int sampleRate = 0;

    public AudioTrackPlayer(int streamType, int sampleRateHz) {

        sampleRate = sampleRateHz;
        synchronized (lock) {
            if (track == null) {
                track = new NonBlockingAudioTrack(streamType, sampleRateHz);
                track.play();
            }
        }
    }

    public void release() {
        synchronized (lock) {
            if (track != null) {
                track.stop();
                track.release();
                track = null;
            }
        }
    }
}
