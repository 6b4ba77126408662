/*
 * Takes a GLThread play source, video and audio callbacks, volume and looping settings, checks
 * support for a given id, and stops surround music. The nested EventListener receives an int code
 * and a Bundle.
 */
package app.player.callback;

import android.os.Bundle;

import camera.pipeline.FrameCallback;
import camera.pipeline.playback.GLThread;
import camera.pipeline.MusicStatusListener;

public interface PlayerControl {

    void setPlaySource(GLThread source);

    interface EventListener{
        void onEvent(int eventCode, Bundle extra);
    }

    void setVideoOption(FrameCallback videoCallback);

    void setAudioOption(MusicStatusListener audioCallback);

    void setVolume(float volume);

    void setLooping(boolean autoLoop);

    boolean isSupported(String currentGoogleId);

    void stopSurroundMusic();
}
