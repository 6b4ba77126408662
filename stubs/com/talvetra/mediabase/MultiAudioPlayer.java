// Stand-in for Momo media base's multi-file audio player (not served by Maven Central): its per-file decoder keeps volumes, pitch, mute and pause state and position; decodes nothing, so it hands out no frames.
package com.talvetra.mediabase;

import java.nio.ByteBuffer;

public class MultiAudioPlayer {

    public static class AudioFileDecode {
        public String path;
        public float playbackVolume = 1.0f;
        public float sendoutVolume = 1.0f;
        public int pitch;
        public boolean paused;
        public long position;
        public boolean mutePlayback;
        public boolean muteSendout;
        public boolean publish = true;

        public AudioFileDecode() {
        }

        public AudioFileDecode(String path) {
            this.path = path;
        }

        /** The next 2048-byte PCM frame; null, as nothing is decoded. */
        public ByteBuffer getSampleFrame() {
            return null;
        }

        public void pause() {
            paused = true;
        }

        public void resume() {
            paused = false;
        }

        public void seek(long pos) {
            position = pos;
        }

        public void setPlaybackVolume(float volume) {
            playbackVolume = volume;
        }

        public float getPlaybackVolume() {
            return playbackVolume;
        }

        public float getSendoutVolume() {
            return sendoutVolume;
        }

        public void setPitch(int pitch) {
            this.pitch = pitch;
        }

        public boolean isMutePlayback() {
            return mutePlayback;
        }

        public boolean isMuteSendout() {
            return muteSendout;
        }

        public boolean isPublish() {
            return publish;
        }
    }
}
