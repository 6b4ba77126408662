/*
 * Declares what a video player offers: attaching an EGL context and a surface, feeding video and
 * audio byte buffers, choosing a URL or camera frame source, sizing and output format, muting and
 * recording. It also covers lifecycle calls from prepare through reset, flush, release and
 * destroy. The interface itself enforces no call order between them.
 */
package app.player;

import android.opengl.EGLContext;
import android.view.Surface;

import app.config.OutputFormat;
import app.config.Renderer;
import app.media.VideoFrame;
import app.player.callback.PlayerControl;
import app.player.impl.StreamState;
import camera.CameraEvent;
import camera.config.CameraConfig;

import java.nio.ByteBuffer;

public interface VideoPlayer {

    void setSurfaceListener(Renderer listener);

    void initEglContext(CameraConfig config, EGLContext eglContext);

    void setEventListener(PlayerControl control);

    void feedVideoBuffer(ByteBuffer buffer);

    void feedAudioBuffer(ByteBuffer buffer);

    void startRecording();

    void setMute(boolean isMute);

    void prepare();

    boolean writeBuffer(ByteBuffer buffer);

    void setFrameSource(CameraEvent cameraEvent, CameraConfig cameraConfig);

    void setDataSource(String url);

    void setSize(int width, int height);

    void renderFrame();

    void destroy();

    boolean isPrepared();

    void release();

    void bindEglContext(CameraConfig config, EGLContext eglContext);

    StreamState getFilter();

    void reset();

    void flush();

    void configureOutput(int width, int height, OutputFormat format);

    void setOption(String key, int value);

    void setAudioCallback(VideoFrame audioProcessor);

    Surface getSurface();


    /**
     * Nothing in this interface refers to these three states, and getState returns a plain int
     * rather than a PlayState.
     */
    public enum PlayState {
        START,
        STOP,
        WAIT
    }

    int getState();
}
