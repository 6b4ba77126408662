package player.control.api;

import java.util.List;
import plugin.player.core.event.PlayerListener;
import camera.pipeline.RawDataCallback;
import sdk.live.core.camera.CameraParams;

/**
 * PlayerCore members plus setters for renderer, level, filter, pause, looping, mute, tags and
 * listener.
 */
public interface PlayerControl extends PlayerCore {
    boolean isReady();

    void start();

    void setRenderer(RawDataCallback callback);

    void setEnabled(boolean enabled);

    void setLevel(int level);

    void setFilter(CameraParams config);

    void setPaused(boolean paused);

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    void setTags(List<String> tags);

    void setListener(PlayerListener listener);
}
