/*
 * Keeps one shared AudioRecordPipeline behind synchronized static methods: getOrCreate builds it
 * on first use, and reset stops it and clears the reference. The error callback stays the one
 * passed on the first call.
 */
package app.audio;

import androidx.annotation.NonNull;

import app.audio.device.record.AudioRecordPipeline;
import app.player.callback.AudioController;
import camera.config.CameraConfig;
import camera.info.CameraInfo;

public class AudioPipelineFactory {
    public static AudioRecordPipeline instance = null;

    public static synchronized AudioController getOrCreate(CameraConfig config, @NonNull CameraInfo callback) {
        if (instance == null) {
            instance = new AudioRecordPipeline(config, callback);
        }

        // This runs on every call, so a later startAudioRecord reads settings from the most recent
        // caller's config.
        instance.cameraEncoder = config;

        return instance;
    }

    /** Stops and drops the pipeline, so the next getOrCreate makes a new one (a new pusher's). */
    public static synchronized void reset() {
        if (instance != null) {
            instance.stopAudioRecord();
            instance = null;
        }
    }

    public static synchronized AudioController peek() {
        return null;
    }
}
