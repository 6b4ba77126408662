/*
 * Declares real-time session controls on top of app.player.callback.PlayerControl, a separate type
 * from player.control.api.PlayerControl. They cover the audio handler and controller, microphone
 * and noise suppression, video bitrate, frame rate, rotation and hardware encoding, and camera
 * config, mirror and enable state. They also cover channel joining, stream publishing, token,
 * session ID, preview start and stop, and release.
 */
package player.control.rtc;

import com.talvetra.mediacore.coninf.MRtcAudioHandler;
import camera.config.CameraConfig;
import app.player.callback.AudioController;
import app.player.callback.PlayerControl;

/**
 * Adds audio, video, camera, channel and preview settings to the player control.
 */
public interface RtcCore extends PlayerControl {

    void setAudioHandler(MRtcAudioHandler audioHandler, int channelNum, int sampleRate);

    AudioController getAudioController();

    void setNoiseSuppression(boolean enable);

    void setProfile(int profile);

    void setMicEnabled(boolean enable);

    void setVideoBitrate(int bitrate);

    void setVideoFps(int fps);

    /**
     * joinChannel and publishStream both take a long stream ID with a boolean flag.
     */
    void joinChannel(long streamId, boolean enabled);

    void setRotation(int rotation);

    void setHardwareEncode(boolean enable);

    void setCameraConfig(CameraConfig config);

    void setMirror(boolean enable);

    void setCameraEnabled(boolean enable);

    void setToken(String token);

    void release();

    void publishStream(long streamId, boolean publish);

    long getSessionId();

    void startPreview();

    void stopPreview();
}
