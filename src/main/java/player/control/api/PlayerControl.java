/*
 * Extends PlayerCore with a readiness check and a start call. It adds setters for playback flags
 * (pause, loop, mute), enabled state, level, a raw-data renderer callback, camera filter config,
 * tags and a listener.
 */
package player.control.api;

import java.util.List;
import imaging.gl.pipeline.filter.PlayerListener;
import camera.pipeline.NormalPipeline.RawDataCallback;
import app.media.camera.config.CameraParams;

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
