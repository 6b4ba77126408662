// Stand-in for the media engine's render pipeline (momo media core; not served by any registry): keeps its settings, the players (pushers) attached to it, the bound source and output path; renders nothing.
package app.engine;

import app.pipeline.PipelineContext;
import app.player.VideoPlayer;
import app.player.api.FilterHost;
import app.player.callback.AudioController;
import app.player.stats.PlayerEngine;
import app.player.stats.StatusInfo;
import camera.pipeline.FrameCallback;

import lib.engine.core.PipelineEngine;
import lib.engine.core.log.upload.LogUploadListener;
import lib.engine.core.output.EncoderFilter;
import lib.engine.core.render.RenderPipeline;
import lib.engine.pipeline.params.CodecParams;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PipelineHost implements PipelineContext {

    /** Where a snapshot or recording of the pipeline is written. */
    public static class OutputConfig {
        public String path;
    }

    public static class State {
        public OutputConfig config = new OutputConfig();
    }

    public final Object lock = new Object();

    public EngineSettings settings = new EngineSettings();

    public State state = new State();

    public StatusInfo statusInfo;

    /** Stats engines of the attached players, by player. */
    public final Map<Object, PlayerEngine> players = new ConcurrentHashMap<>();

    public final List<VideoPlayer> videoPlayers = new CopyOnWriteArrayList<>();

    public volatile FrameCallback frameCallback;

    public volatile AudioController audioRecorder;

    public FilterHost sourceHost;

    public VideoPlayer source;

    public VideoPlayer output;

    /** Attaches a player (a pusher's engine) to the pipeline's output. */
    public void addPlayer(VideoPlayer player) {
        if (player == null) {
            return;
        }
        if (!videoPlayers.contains(player)) {
            videoPlayers.add(player);
        }
        if (player instanceof PlayerEngine) {
            players.put(player, (PlayerEngine) player);
        }
    }

    public void removePlayer(VideoPlayer player) {
        if (player == null) {
            return;
        }
        videoPlayers.remove(player);
        players.remove(player);
    }

    public void setFrameCallback(FrameCallback callback) {
        this.frameCallback = callback;
    }

    public void setAudioRecorder(AudioController recorder) {
        this.audioRecorder = recorder;
    }

    /** Binds the filter host's chain to the given player as the pipeline's source. */
    public void bindSource(FilterHost host, VideoPlayer player) {
        this.sourceHost = host;
        this.source = player;
    }

    /** Sends the pipeline's output to the player, writing to the path. */
    public void setOutput(VideoPlayer player, String path) {
        this.output = player;
        state.config.path = path;
    }

    /** The engine of a live source's pipeline (beauty filter, running, preview output). */
    public PipelineEngine engine = new PipelineEngine();

    /** The merge render pipeline of a live source. */
    public RenderPipeline renderPipeline;

    /** Told the log lines the engine and its players would upload. */
    public volatile LogUploadListener logUploadListener;

    /** Encoder filter last reset, with the codec params it was reset to. */
    public EncoderFilter encoderFilter;
    public CodecParams encoderParams;

    /** Restarts the encoder behind the filter at the params' encode size. */
    public void resetEncoder(EncoderFilter filter, CodecParams params) {
        synchronized (lock) {
            encoderFilter = filter;
            encoderParams = params;
        }
    }
}
