/*
 * Gives empty default bodies for play-manager callbacks covering add and remove, decode start,
 * finish, error and format change, playback start and exit, resampling and headset changes. A
 * subclass overrides only the callbacks it needs, and any callback left alone does nothing. The
 * names keep their own spelling, so an override must match it exactly or it becomes a new method.
 */
package app.player.callback;

import android.media.MediaFormat;

public   class PlayManagerAdapter {

        public void onPlayManagerAddSucess(int monitorId, String url) {

        }

        public void onPlayManagerAddFail(int monitorId, String url, int statusCode, String message) {
        }

        public void onPlayManagerRemoved(int monitorId) {

        }

        public void onPlayManagerDeocdeFormatChage(int monitorId, String url, MediaFormat mediaFormat) {

        }

        public void onPlayManagerDecodeStart(int monitorId, String url) {

        }

        public void onPlayManagerDecodeFinish(int monitorId, String url) {

        }

        public void onPlayManagerDecodeError(int monitorId, String url, int statusCode, String message) {

        }

        public void onPlayManagerPlayStart() {

        }

        /**
         * Overloads the no-argument onPlayManagerPlayStart, so overriding one of the two does not
         * cover calls to the other.
         */
        public void onPlayManagerPlayStart(int sessionId) {

        }

        public void onPlayManagerPlayExit() {

        }

        public void onPlayManagerPlayFinish(int monitorId) {

        }

        public void onPlayManagerDecodeResampleOpen(int id, String url, int format, int sampleRate, int channel, int bitsPerSample) {
        }

        public void onPlayerManagerHeadsetChanaged(boolean connected, int headsetType) {

        }

    }
