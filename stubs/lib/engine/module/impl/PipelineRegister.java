// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the module register of a live source: its codec params, pipeline, render pipeline, inputs, outputs, surround music and the record/info/error listeners.
package lib.engine.module.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.audio.device.record.AudioSourceListener;
import app.audio.device.record.MediaEncoder;
import app.link.RecordCallbacks;
import app.live.config.LiveConfig;
import app.pipeline.PipelineContext;
import app.player.VideoPlayer;
import app.player.callback.AudioController;
import camera.config.CameraConfig;
import imaging.gl.pipeline.filter.PlayerListener;
import lib.engine.core.render.RenderPipeline;
import lib.engine.module.impl.input.AgoraCore;
import lib.engine.module.impl.input.EmptyInput;
import lib.engine.module.impl.output.OutputTarget;
import lib.engine.pipeline.params.CodecParams;
import lib.engine.module.impl.source.AudioRecordHelper;
import player.control.api.BasicPlayerControl;
import player.control.api.PlayerControl;
import player.control.rtc.RtcCore;

public class PipelineRegister implements RecordCallbacks {

    public CodecParams codecParams;

    public PipelineContext pipeline;

    public RenderPipeline renderPipeline;

    /** The beauty/sticker filter of the camera input. */
    public PlayerListener adjustFilter;

    /** Handler the inputs post their work to. */
    public Handler inputHandler = new Handler(Looper.getMainLooper());

    /** Inputs by name; the first camera input is the main one. */
    public final Map<String, PlayerControl> inputs = new ConcurrentHashMap<>();

    public volatile AgoraCore mainInput;

    /** Outputs; changed under their own lock. */
    public final List<OutputTarget> outputs = new ArrayList<>();

    /** The surround-music (accompaniment and effects) source, made once. */
    public MediaEncoder surroundMusic;

    public volatile InfoListener infoListener;
    public volatile ErrorListener errorListener;
    public volatile RecordListener recordListener;

    /** The recording being stopped, last one. */
    public volatile RtcCore stoppedRecord;

    /** The app context the pushers are made with. */
    public Context context;

    /**
     * Encode, audio and room settings of the pushers (RTMP and RTC link pushers); a LiveConfig, as
     * the Tencent link pusher takes its session settings from it.
     */
    public CameraConfig encodeSettings = new LiveConfig();

    /** The push pipelines registered on this pipeline; changed under their own lock. */
    public final List<RtcCore> pushers = new ArrayList<>();

    /** The empty input registered when a link pusher has no camera. */
    public volatile EmptyInput emptyInput;

    /** The recorder the app supplies in place of the microphone helper, if any. */
    public volatile AudioController customAudioRecorder;
    public AudioRecordHelper audioRecordHelper;

    /** The node of the last link pusher, and the output drawing from it. */
    public volatile VideoPlayer outputNode;
    public volatile OutputTarget outputTarget;

    public PipelineRegister(CodecParams codecParams) {
        this.codecParams = codecParams;
    }

    public synchronized AudioSourceListener createSurroundMusic() {
        if (surroundMusic == null) {
            surroundMusic = new MediaEncoder();
        }
        return surroundMusic;
    }

    public void registerInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void registerErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void registerRecordListener(RecordListener listener) {
        recordListener = listener;
    }

    public void stopRecord(RtcCore record) {
        stoppedRecord = record;
    }

    /** Takes the camera input out; the main input is cleared when it is the one removed. */
    public void removeCameraInput(PlayerControl input) {
        if (input == null) {
            return;
        }
        inputs.remove(input.toString());
        if (mainInput == input) {
            mainInput = null;
        }
    }

    public Context getContext() {
        return context;
    }

    /** Takes an input (e.g. the empty input) out of the pipeline. */
    public void unregisterPipeline(BasicPlayerControl input) {
        if (input == null) {
            return;
        }
        inputs.values().remove(input);
        if (mainInput == input) {
            mainInput = null;
        }
        if (emptyInput == input) {
            emptyInput = null;
        }
    }
}
