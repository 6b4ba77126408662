/*
 * Implements every VideoPlayer method as empty or as returning a fixed default (false, null or 0),
 * so it satisfies the VideoPlayer type without doing any playback work. Its one behaviour is
 * drawFrame, inherited from a. That method passes through to the superclass only while the static
 * drawing flag is set, and it clears the flag afterwards.
 */
package app.player.impl;

import android.opengl.EGLContext;
import android.view.Surface;

import app.config.OutputFormat;
import app.config.Renderer;
import app.media.VideoFrame;
import app.player.VideoPlayer;
import app.player.callback.PlayerControl;
import camera.CameraEvent;
import camera.config.CameraConfig;
import q.a.a.l.a;

import java.nio.ByteBuffer;

public class EmptyVideoPlayer extends a implements VideoPlayer {

    /**
     * Static, so every instance shares this one flag, and nothing in this class ever sets it to
     * true.
     */
    public static boolean drawing = false;

    @Override
    public void setSurfaceListener(Renderer listener) {

    }

    @Override
    public void initEglContext(CameraConfig config, EGLContext eglContext) {

    }

    @Override
    public void drawFrame() {
        // One-shot gate: each time the flag is true, one call reaches super.drawFrame and the flag
        // is reset. A following call then draws nothing until the flag is set again.
        if (drawing) {
            super.drawFrame();
            drawing = false;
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

    }

    @Override
    public void setDataSource(String url) {

    }

    @Override
    public void setSize(int width, int height) {

    }

    @Override
    public void renderFrame() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public void release() {

    }

    @Override
    public void bindEglContext(CameraConfig config, EGLContext eglContext) {

    }

    @Override
    public StreamState getFilter() {
        return null;
    }

    @Override
    public void reset() {

    }

    @Override
    public void flush() {

    }

    @Override
    public void configureOutput(int width, int height, OutputFormat format) {

    }

    @Override
    public void setOption(String key, int value) {

    }

    @Override
    public void setAudioCallback(VideoFrame audioProcessor) {

    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public int getState() {
        return 0;
    }

}
