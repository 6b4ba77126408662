// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the camera input of a live pipeline; opens no camera, keeps its settings and hands the selected filter on as its output.
package lib.engine.module.impl.input;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.media.camera.config.CameraParams;
import app.pipeline.PipelineContext;
import app.player.api.FilterHost;
import camera.pipeline.NormalPipeline.RawDataCallback;
import imaging.gl.pipeline.filter.PlayerListener;
import imaging.gl.pipeline.filter.shader.GlShaderSource;
import lib.engine.pipeline.params.CodecParams;
import player.control.api.PlayerControl;

/**
 * The camera input of a pipeline. The player-control members stand for the input's own calls:
 * onEvent starts the preview on the given output, prepare/start stop it and let the camera go,
 * setFilter switches to the other camera, isReady tells whether the front camera is in use,
 * setListener selects the filter, setPaused(true) asks for a face detection on the next frame,
 * setLooping/setMuted/setEnabled turn expression, blink and 240-point face detection, setTags
 * sets the face model paths, setRenderer the raw frame callback.
 */
public class AgoraCore implements PlayerControl {

    public final CodecParams codecParams;
    public final PipelineContext pipeline;
    public final CameraParams config;
    public final Handler inputHandler;
    public final GlShaderSource shaderSource;

    public volatile PlayerListener filter;
    public volatile Object output;
    public volatile boolean previewing;
    public volatile boolean released;
    public int level;
    public volatile boolean faceDetectPending;
    public volatile boolean expressionDetect = true;
    public volatile boolean blinkDetect = true;
    public volatile boolean faceDetect240;
    public volatile RawDataCallback rawDataCallback;
    public List<String> modelPaths = new ArrayList<>();

    public AgoraCore(CodecParams codecParams, PipelineContext pipeline, CameraParams config,
                     Handler inputHandler, GlShaderSource shaderSource) {
        this.codecParams = codecParams;
        this.pipeline = pipeline;
        this.config = config;
        this.inputHandler = inputHandler;
        this.shaderSource = shaderSource;
    }

    /** The node outputs draw from: the selected filter, else the plain shader. */
    public PlayerListener getOutputSource() {
        PlayerListener f = filter;
        return f != null ? f : shaderSource;
    }

    @Override
    public FilterHost getState() {
        return null;
    }

    /** Starts the preview on the given output. */
    @Override
    public void onEvent(Object event) {
        output = event;
        previewing = true;
        released = false;
    }

    /** Stops the preview. */
    @Override
    public void prepare() {
        previewing = false;
    }

    /** Lets the camera go. */
    @Override
    public void start() {
        released = true;
        output = null;
    }

    @Override
    public boolean isReady() {
        return config != null && config.facing == 1;
    }

    @Override
    public void setRenderer(RawDataCallback callback) {
        rawDataCallback = callback;
    }

    @Override
    public void setEnabled(boolean enabled) {
        faceDetect240 = enabled;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    /** Switches to the other camera. */
    @Override
    public void setFilter(CameraParams config) {
        if (config != null) {
            config.facing = config.facing == 1 ? 0 : 1;
        }
    }

    @Override
    public void setPaused(boolean paused) {
        faceDetectPending = paused;
    }

    @Override
    public void setLooping(boolean looping) {
        expressionDetect = looping;
    }

    @Override
    public void setMuted(boolean muted) {
        blinkDetect = muted;
    }

    @Override
    public void setTags(List<String> tags) {
        modelPaths = tags != null ? new ArrayList<>(tags) : new ArrayList<String>();
    }

    @Override
    public void setListener(PlayerListener listener) {
        filter = listener;
    }
}
