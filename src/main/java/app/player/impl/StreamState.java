package app.player.impl;

import android.content.Context;
import android.opengl.EGLContext;
import android.view.Surface;

import app.config.OutputFormat;
import app.config.Renderer;
import app.media.VideoFrame;
import app.player.VideoPlayer;
import app.player.callback.PlayerControl;
import app.player.stats.PlayerEngine;
import app.player.stats.PlayerStats;
import camera.CameraEvent;
import camera.config.CameraConfig;
import imaging.gl.pipeline.source.TextureSource;

import java.nio.ByteBuffer;

/**
 * Base of a stream a player or pusher drives; VideoPlayer.getFilter hands it out. It is the end of
 * the image graph the pusher's frames arrive at, keeps the stream's config, stats and state, and
 * tells its stats listener when pushing or pulling starts and stops. The player calls only keep
 * what they are given (config, size, audio callback, prepared flag) and otherwise do nothing here;
 * pushers override the ones they serve.
 */
public abstract class StreamState extends q.a.a.l.a implements VideoPlayer {

    public Context context;
    public CameraConfig cameraConfig;
    public final StreamStats stats = new StreamStats();
    public volatile VideoPlayer.PlayState state = VideoPlayer.PlayState.WAIT;
    /** The accompaniment / audio source the pusher mixes in. */
    public PlayerControl playerControl;
    public PlayerEngine statListener;
    /** The texture last handed in by the image graph. */
    public int texture_in;
    /** Extra data sent with the stream (the play URL of a push). */
    public String streamExtra;
    public volatile boolean recording;
    public volatile boolean ready;
    /** Set by the players' prepare; isPrepared reports it. */
    public boolean prepared;
    /** The audio processor handed in through setAudioCallback. */
    public VideoFrame audioCallback;

    public StreamState() {
    }

    public StreamState(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    // ---- stream lifecycle ----

    public void setStatListener(PlayerEngine listener) {
        statListener = listener;
        if (listener != null && this instanceof PlayerStats) {
            listener.setStats((PlayerStats) this);
        }
    }

    public void setParameters(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    public void setVideoProfileEx(CameraEvent cameraEvent, CameraConfig cameraConfig) {
        if (cameraConfig != null) {
            this.cameraConfig = cameraConfig;
        }
    }

    public void setSurfaceListener(CameraEvent cameraEvent, int mode, int outputCount, int inputCount, int flags) {
    }

    public void startPushStream() {
        if (statListener != null) {
            statListener.start();
        }
    }

    public void stopPushStream() {
        if (statListener != null) {
            statListener.stop();
        }
    }

    public void startPull() {
        if (statListener != null) {
            statListener.start();
        }
    }

    public void stopPullStream() {
        if (statListener != null) {
            statListener.stop();
        }
    }

    /** The room or channel is joined and the stream can go. */
    public void onReady() {
        ready = true;
    }

    public void onDisconnected() {
    }

    public void onRoomJoinSuccess(String roomId, int uid) {
    }

    public void triggerStatEvent(int code, int arg) {
        if (statListener != null) {
            statListener.onEvent(code, arg, this);
        }
    }

    /** Fills the stats before a report; the base has nothing to add. */
    public void reportStats() {
    }

    public boolean isPushing() {
        return recording;
    }

    public void stopRecord() {
        recording = false;
        ready = false;
    }

    public void stopRecording() {
        stopRecord();
    }

    public void releaseResources() {
        texture_in = 0;
    }

    public void dispose() {
    }

    public void muxerCircle() {
    }

    // ---- media ----

    /**
     * Takes the texture the image graph hands in and renders it into the stream.
     */
    public void newTextureReady(int texture, TextureSource source, boolean newData) {
        texture_in = texture;
        renderFrame();
    }


    public void setSei(String sei) {
    }

    public void pushSeiBytes(String message) {
    }

    public void setAudioVolume(int mix, int display) {
    }

    public boolean onAudioFrame(ByteBuffer buffer) {
        return false;
    }

    public void onAudioBuffer(ByteBuffer buffer) {
    }

    public void setSurroundMusic(PlayerControl playerControl) {
        this.playerControl = playerControl;
    }

    public void setVideoCallback(VideoFrame videoCallback) {
    }

    // ---- counters ----

    public long getSendBytes() {
        return 0L;
    }

    public long getFrameDrops() {
        return 0L;
    }

    public int getReceivedBytes() {
        return 0;
    }

    public int getRemoteVideoBytes() {
        return 0;
    }

    public int getRemoteAudioBytes() {
        return 0;
    }

    public int getQualityLevel() {
        return 0;
    }

    public String getPushUrl() {
        return stats.pushUrl != null ? stats.pushUrl : "";
    }

    public String getIp() {
        return "0.0.0.0";
    }

    public int getEncodeHeight() {
        return 0;
    }

    public int getVideoFps() {
        return (int) stats.fps;
    }

    public String getUrl() {
        return getPushUrl();
    }

    public String getProtocol() {
        return "rtc";
    }

    public int getHeight() {
        return getEncodeHeight();
    }

    public int getNetworkLevel() {
        return getQualityLevel();
    }

    public long getLatency() {
        return 0L;
    }

    public long getEncodeTime() {
        return 0L;
    }

    public long getTotalDelay() {
        return 0L;
    }

    public int getRetryCount() {
        return 0;
    }

    public int getGopLength() {
        return 0;
    }

    /** Milliseconds of the wall clock, the timestamp stream messages carry. */
    public long currentTimestamp() {
        return System.currentTimeMillis();
    }

    // ---- VideoPlayer ----

    @Override
    public void setSurfaceListener(Renderer listener) {
    }

    @Override
    public void initEglContext(CameraConfig config, EGLContext eglContext) {
        if (config != null) {
            cameraConfig = config;
        }
    }

    @Override
    public void setEventListener(PlayerControl control) {
    }

    @Override
    public void feedVideoBuffer(ByteBuffer buffer) {
    }

    @Override
    public void feedAudioBuffer(ByteBuffer buffer) {
    }

    @Override
    public void startRecording() {
        recording = true;
    }

    @Override
    public void setMute(boolean isMute) {
    }

    @Override
    public void prepare() {
    }

    @Override
    public boolean writeBuffer(ByteBuffer buffer) {
        return false;
    }

    @Override
    public void setFrameSource(CameraEvent cameraEvent, CameraConfig cameraConfig) {
        if (cameraConfig != null) {
            this.cameraConfig = cameraConfig;
        }
    }

    @Override
    public void setDataSource(String url) {
    }

    @Override
    public void setSize(int width, int height) {
        setRenderSize(width, height);
    }

    @Override
    public void renderFrame() {
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void release() {
    }

    @Override
    public void bindEglContext(CameraConfig config, EGLContext eglContext) {
        if (config != null) {
            this.cameraConfig = config;
        }
    }

    @Override
    public StreamState getFilter() {
        return this;
    }

    @Override
    public void reset() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void configureOutput(int width, int height, OutputFormat format) {
        setSize(width, height);
    }

    @Override
    public void setOption(String key, int value) {
    }

    @Override
    public void setAudioCallback(VideoFrame audioProcessor) {
        audioCallback = audioProcessor;
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public int getState() {
        return state.ordinal();
    }
}
