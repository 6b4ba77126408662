/*
 * Holds the settings, listeners and flags of a push pipeline as plain fields, and forwards only a
 * few of them: volume, looping, the status listener and accompaniment start and stop go to the
 * audio source, and startRecord starts the engine. Many setters are aliases that funnel into one
 * storing method, so a subclass that overrides the method called last receives the value. Starting
 * runs startPush, start, then startRecord. Stopping runs leaveChannel or release, then stopPush,
 * then stopRecord. Messages posted to the main-thread handler reach onPipelineMessage. The push
 * bit rate is derived from pushedBytes and pushStartedAt.
 */
package agora.pipeline.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talvetra.mediacore.coninf.MRtcAudioHandler;
import com.talvetra.mediacore.coninf.MRtcChannelHandler;
import com.talvetra.mediacore.coninf.MRtcEventHandler;
import com.talvetra.mediacore.coninf.MRtcPusherHandler;
import com.talvetra.mediacore.coninf.MRtcReceiveSeiHandler;
import com.talvetra.mediacore.coninf.MRtcTokenWillExpireHander;

import app.audio.device.record.AudioSourceListener;
import app.audio.device.record.MediaEncoder;
import app.config.Renderer;
import app.engine.PipelineHost;
import app.pipeline.PipelineContext;
import app.player.VideoPlayer;
import app.player.api.FilterHost;
import app.player.callback.AudioController;
import app.player.callback.PlayerControl;
import camera.config.CameraConfig;
import camera.pipeline.FrameCallback;
import camera.pipeline.MusicStatusListener;
import camera.pipeline.playback.GLThread;
import player.control.rtc.RtcLivePlayerControl;
import video.channel.VideoChannelListener;

/**
 * Base of the push pipelines (RTMP and the Agora, Tencent and Momo RTC link pushers): the render
 * pipeline it is attached to, the filter host whose frames it pushes, the camera config, the
 * audio source (a {@link MediaEncoder}), the engine it drives ({@link #videoPlayer}), who it pushes
 * as ({@link #renderer}) and the settings made before the push starts.
 * <p>
 * The decompiled pushers name the same call differently from file to file (the Agora, Momo and
 * Tencent pushers override muteLocalAudio as setAudioMuted, setMicMuted and setMuteLocalAudio), so
 * the base answers to each name. The name the register facades (MMLiveRTC, MMLiveRTMP) call hands
 * the value to every pusher-side name, so whichever one the pusher overrides reaches its engine;
 * the pusher-side names here only keep the value. Settings are kept here; the subclasses pass them
 * on to their engines. Events for the app's listener go through {@link #handler} (a message per event code,
 * e.g. 8201 when the accompaniment finishes, 8225 when a snapshot is saved).
 */
public class BasePushFilter implements RtcLivePlayerControl {

    /**
     * Application context when one is available, otherwise the context passed in, and null when
     * that is null; it is final, so it is fixed at construction.
     */
    public final Context appContext;
    public PipelineContext pipelineContext;
    public FilterHost filterHost;
    public CameraConfig cameraConfig;
    public AudioSourceListener audioSourceListener;
    /** The engine this pipeline drives; the subclasses set it. */
    public VideoPlayer videoPlayer;
    /** Who the pipeline pushes as: app, user, room, provider, business type. */
    public Renderer renderer;
    /**
     * Also written by setOrientation, setVideoQuality and setFrameRate through keepBusinessType,
     * so it holds whichever of those four setters was called last.
     */
    public int businessType;

    public PlayerControl.EventListener eventListener;
    public Bitmap lastBitmap;
    /**
     * Bound to the main looper, so every message is handled on the main thread, whatever thread
     * posts it.
     */
    public final Handler handler;

    /**
     * Volatile so a flag written on one thread is seen on others; recording gates
     * getRealTimePushBitRate and started only mirrors start and stopPush.
     */
    public volatile boolean recording = false;
    public volatile boolean started = false;

    /**
     * Kept with the interval and smooth values exactly as setAudioHandler received them; nothing
     * here checks their range.
     */
    public MRtcAudioHandler audioHandler;
    public int audioHandlerInterval;
    public int audioHandlerSmooth;
    public MRtcEventHandler rtcEventHandler;
    public MRtcChannelHandler channelHandler;
    public MRtcPusherHandler pusherHandler;
    public MRtcReceiveSeiHandler seiHandler;
    public MRtcTokenWillExpireHander tokenWillExpireHandler;
    public VideoChannelListener videoChannelListener;

    public FrameCallback frameCallback;
    public MusicStatusListener musicStatusListener;
    public GLThread playSource;
    /**
     * Float volume forwarded to the audio source, separate from the integer playbackVolume below.
     */
    public float volume = 1.0F;
    public boolean looping = false;
    public boolean previewMuted = false;
    public boolean surroundMusicPlaying = false;

    public String token;
    public String channelKey;
    public String channelName;
    public String extraInfo;
    public String liveTranscoding;
    public long streamId;
    public int streamMode;
    public int pushType;
    public int mediaType;
    public int roomMode;
    /**
     * Defaults to 2, which the changeRole comment calls audience.
     */
    public int clientRole = 2;
    public int videoBitrate;
    public int videoFps;
    public int videoWidth;
    public int videoHeight;
    public int rotation;
    public int profile;
    public int audioProfile;
    /**
     * Written by setVolume(int), setPlaybackVolume and adjustPlaybackVolume; none of them clamps
     * it to 0..100.
     */
    public int playbackVolume = 100;
    public long timeout;
    public boolean mirror;
    public boolean hardwareEncode = true;
    public boolean noiseSuppression;
    public boolean cameraEnabled = true;
    public boolean micEnabled = true;
    public boolean audioEnabled = true;
    public boolean videoEnabled = true;
    public boolean localAudioMuted;
    public boolean localVideoMuted;
    public boolean allRemoteAudioMuted;
    public boolean allRemoteVideoMuted;
    public boolean speakerphone;
    public boolean dualStream;
    public boolean streamReplace;
    public boolean replaceInput;
    public boolean weilaMode;
    public boolean outputCallback;
    public boolean statsEnabled;
    public boolean beautyEnabled;
    public boolean pushEnabled = true;
    public boolean previewing;
    /**
     * Byte count that getRealTimePushBitRate divides by the push time to give bits per second.
     */
    public long pushedBytes;
    /**
     * Wall-clock milliseconds set by startRecord; 0 means recording never started, and
     * getRealTimePushBitRate then returns 0.
     */
    public long pushStartedAt;

    public BasePushFilter(Context context, PipelineContext pipelineContext, FilterHost filterHost,
                          CameraConfig cameraConfig, AudioSourceListener audioSourceListener) {
        // Nested conditional: a null context stays null; otherwise the application context is
        // kept, falling back to the passed context when getApplicationContext returns null.
        this.appContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.pipelineContext = pipelineContext;
        this.filterHost = filterHost;
        this.cameraConfig = cameraConfig;
        this.audioSourceListener = audioSourceListener;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Delegates to the overridable onPipelineMessage so subclasses can handle further
                // codes.
                onPipelineMessage(msg);
            }
        };
    }

    public Context getContext() {
        return appContext;
    }

    public Context getAppContext() {
        return appContext;
    }

    /** Messages posted to {@link #handler}; the app hears them through its event listener. */
    public void onPipelineMessage(Message msg) {
        // Only code 8201 is handled here: the accompaniment has finished, so the flag set by
        // isSupported is cleared, as stopSurroundMusic also does.
        if (msg.what == 8201) {
            surroundMusicPlaying = false;
        }
    }

    /** The node the pipeline's output goes to: the engine it drives. */
    public VideoPlayer getOutputNode() {
        // Null until a subclass sets videoPlayer.
        return videoPlayer;
    }

    // ---- start and stop ------------------------------------------------------------------

    /** Attaches the engine to the pipeline and starts pushing. */
    public void startRecord() {
        // The flag and start time are set even without an engine, so the bit rate is computed from
        // this point in either case.
        recording = true;
        pushStartedAt = System.currentTimeMillis();
        if (videoPlayer != null) {
            videoPlayer.startRecording();
        }
    }

    /** Stops pushing; the engine is released from the pipeline by the subclass. */
    public void stopRecord() {
        // Only clears the flag; pushStartedAt keeps its value, but getRealTimePushBitRate returns
        // 0 while recording is false.
        recording = false;
    }

    public void start() {
        // Marks the pipeline started before recording begins; startPush and joinChannel with
        // enabled true reach this method.
        started = true;
        startRecord();
    }

    public void startPush() {
        start();
    }

    public void stopPush() {
        // Clears started, then recording; leaveChannel and release both end up here.
        started = false;
        stopRecord();
    }

    public void leaveChannel() {
        stopPush();
    }

    /** Takes the pipeline out of a register's push list without stopping its engine. */
    public void detach() {
        // Does nothing unless the pipeline context is a PipelineHost and an engine is set.
        if (pipelineContext instanceof PipelineHost && videoPlayer != null) {
            ((PipelineHost) pipelineContext).removePlayer(videoPlayer);
        }
    }

    @Override
    public void release() {
        stopPush();
    }

    public long getRealTimePushBitRate() {
        // Returns 0 when not recording or when recording never started.
        if (!recording || pushStartedAt <= 0) {
            return 0L;
        }
        // Elapsed whole seconds, at least 1 so a push under a second does not divide by zero; for
        // example, 500000 bytes after 10 s gives 500000 * 8 / 10 = 400000 bits per second, and
        // after 400 ms the divisor is 1.
        long seconds = Math.max(1L, (System.currentTimeMillis() - pushStartedAt) / 1000L);
        return pushedBytes * 8L / seconds;
    }

    // ---- player control --------------------------------------------------------------------

    @Override
    public void setPlaySource(GLThread source) {
        this.playSource = source;
    }

    @Override
    public void setVideoOption(FrameCallback videoCallback) {
        this.frameCallback = videoCallback;
    }

    public void setFrameCallback(FrameCallback callback) {
        setVideoOption(callback);
    }

    @Override
    public void setAudioOption(MusicStatusListener audioCallback) {
        this.musicStatusListener = audioCallback;
        // Only a MediaEncoder audio source receives the status listener; with any other source the
        // listener is just kept in the field.
        if (audioSourceListener instanceof MediaEncoder) {
            ((MediaEncoder) audioSourceListener).setStatusListener(audioCallback);
        }
    }

    @Override
    public void setVolume(float volume) {
        // Stored first, so the value is kept even when there is no audio source to forward it to.
        this.volume = volume;
        if (audioSourceListener != null) {
            audioSourceListener.setVolume(volume);
        }
    }

    /**
     * Integer overload, separate from the float one: it writes playbackVolume and leaves volume
     * and the audio source alone.
     */
    public void setVolume(int volume) {
        this.playbackVolume = volume;
    }

    @Override
    public void setLooping(boolean autoLoop) {
        this.looping = autoLoop;
        if (audioSourceListener != null) {
            audioSourceListener.setLooping(autoLoop);
        }
    }

    /** Starts the file as the accompaniment through the audio source. */
    @Override
    public boolean isSupported(String path) {
        // Marks the accompaniment as playing only when the audio source accepts the path;
        // MediaEncoder refuses a null path, and with no audio source the result is false and the
        // flag is unchanged.
        if (audioSourceListener != null && audioSourceListener.isSupported(path)) {
            surroundMusicPlaying = true;
            return true;
        }
        return false;
    }

    public void startSurroundMusic(String path) {
        // The result of isSupported is dropped, so a refused path is not reported to the caller.
        isSupported(path);
    }

    @Override
    public void stopSurroundMusic() {
        // The flag is cleared even when there is no audio source to stop.
        surroundMusicPlaying = false;
        if (audioSourceListener != null) {
            audioSourceListener.stopSurroundMusic();
        }
    }

    /** Mutes the pushed audio while the preview is paused. */
    public void setPreviewMuted(boolean muted) {
        this.previewMuted = muted;
    }

    public void setCameraPaused(boolean paused) {
        // Pausing the camera is stored as previewMuted, the same field as setPreviewMuted.
        setPreviewMuted(paused);
    }

    public void setLocalAudioMuted(boolean muted) {
        // Writes previewMuted, not localAudioMuted, which only the mute setters further down
        // write.
        setPreviewMuted(muted);
    }

    // ---- handlers --------------------------------------------------------------------------

    @Override
    public void setAudioHandler(MRtcAudioHandler audioHandler, int interval, int smooth) {
        this.audioHandler = audioHandler;
        this.audioHandlerInterval = interval;
        this.audioHandlerSmooth = smooth;
    }

    public void addAudioHandler(MRtcAudioHandler audioHandler, int interval, int smooth) {
        // Alias of setAudioHandler.
        setAudioHandler(audioHandler, interval, smooth);
    }

    public void setEventHandler(MRtcEventHandler handler) {
        this.rtcEventHandler = handler;
    }

    public void setRtcEventHandler(MRtcEventHandler handler) {
        setEventHandler(handler);
    }

    public void setChannelHandler(MRtcChannelHandler handler) {
        this.channelHandler = handler;
    }

    public void setPusherHandler(MRtcPusherHandler handler) {
        this.pusherHandler = handler;
    }

    public void setSeiHandler(MRtcReceiveSeiHandler handler) {
        this.seiHandler = handler;
    }

    public void setReceiveSeiHandler(MRtcReceiveSeiHandler handler) {
        setSeiHandler(handler);
    }

    public void setTokenExpireHandler(MRtcTokenWillExpireHander handler) {
        this.tokenWillExpireHandler = handler;
    }

    public void setTokenWillExpireHandler(MRtcTokenWillExpireHander handler) {
        setTokenExpireHandler(handler);
    }

    public void setVideoChannelListener(VideoChannelListener listener) {
        // Each of the three methods stores the same listener, so a subclass that overrides
        // setListener or setVideoSink still receives it.
        this.videoChannelListener = listener;
        setListener(listener);
        setVideoSink(listener);
    }

    public void setListener(VideoChannelListener listener) {
        this.videoChannelListener = listener;
    }

    public void setVideoSink(VideoChannelListener listener) {
        this.videoChannelListener = listener;
    }

    // ---- the engine and who it pushes as ----------------------------------------------------

    @Override
    public AudioController getAudioController() {
        return getPusher();
    }

    public AudioController getPusher() {
        // The engine itself when it implements AudioController, else null, including when no
        // engine is set.
        return videoPlayer instanceof AudioController ? (AudioController) videoPlayer : null;
    }

    public PlayerControl getPipeline() {
        // The engine when it implements PlayerControl, else null.
        return videoPlayer instanceof PlayerControl ? (PlayerControl) videoPlayer : null;
    }

    public void setBusinessType(int businessType) {
        // One integer is stored as the business type and then handed to setOrientation,
        // setVideoQuality and setFrameRate, which here only store it again; a subclass overriding
        // them receives the same value.
        keepBusinessType(businessType);
        setOrientation(businessType);
        setVideoQuality(businessType);
        setFrameRate(businessType);
    }

    private void keepBusinessType(int businessType) {
        this.businessType = businessType;
        // The value is copied into the renderer only if one is already set; a renderer assigned
        // later does not receive it.
        if (renderer != null) {
            renderer.businessType = businessType;
        }
    }

    public void setOrientation(int orientation) {
        // Stores the orientation as businessType, so setOrientation(1) on its own overwrites
        // businessType with 1.
        keepBusinessType(orientation);
    }

    public void setVideoQuality(int quality) {
        keepBusinessType(quality);
    }

    public void setFrameRate(int frameRate) {
        keepBusinessType(frameRate);
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setStreamConfig(CameraConfig config) {
        setCameraConfig(config);
    }

    @Override
    public void setCameraConfig(CameraConfig config) {
        this.cameraConfig = config;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    public void setChannelKey(String channelKey) {
        // The channel key is kept in its own field and also becomes the token.
        this.channelKey = channelKey;
        setToken(channelKey);
    }

    public void updateChannelKey(String channelKey) {
        // renewToken writes only token, so channelKey keeps its earlier value after an update.
        renewToken(channelKey);
    }

    public void renewToken(String token) {
        this.token = token;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelId(String channelId) {
        setChannelName(channelId);
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setLiveTranscoding(String transcoding) {
        this.liveTranscoding = transcoding;
    }

    public void setStreamId(long streamId, int mode) {
        this.streamId = streamId;
        this.streamMode = mode;
    }

    public void setStreamMode(int mode) {
        this.streamMode = mode;
    }

    public void setStreamType(int type) {
        // setStreamMode and setStreamType both write streamMode.
        this.streamMode = type;
    }

    /** 1 audio and video, 2 audio only. */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
        // The media type is also written into streamMode, replacing any mode given to setStreamId.
        setStreamMode(mediaType);
        setStreamType(mediaType);
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
    }

    public void setRole(int role) {
        this.clientRole = role;
    }

    public void setInitialClientRole(int role) {
        setRole(role);
    }

    /** Changes the client role (1 broadcaster, 2 audience); 0 when done, -1 without an engine. */
    public int changeRole(int role) {
        setRole(role);
        // The role is stored in either case; the result is -1 only when no engine is set.
        return videoPlayer == null ? -1 : 0;
    }

    public void switchClientRole(int role) {
        changeRole(role);
    }

    public void setWeilaMode(boolean enable) {
        this.weilaMode = enable;
    }

    public void enableOutputCallback(boolean enable) {
        this.outputCallback = enable;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    // ---- rooms -----------------------------------------------------------------------------

    @Override
    public void joinChannel(long streamId, boolean enabled) {
        // The stream id is stored even when enabled is false; only true also starts the push.
        this.streamId = streamId;
        if (enabled) {
            start();
        }
    }

    @Override
    public void publishStream(long streamId, boolean publish) {
        this.streamId = streamId;
        // The publish flag shares pushEnabled with setPublishAudio and setPushEnabled, so the last
        // caller of the three wins.
        this.pushEnabled = publish;
    }

    @Override
    public long getSessionId() {
        // The session id is the last stream id stored by setStreamId, joinChannel or
        // publishStream.
        return streamId;
    }

    /**
     * Does nothing here; joinOtherRoom and leaveOtherRoom call this method and its three
     * neighbours.
     */
    public void subscribeRoom(long roomId, int uid) {
    }

    public void unsubscribeRoom(long roomId) {
    }

    public void connectOtherRoom(long roomId, int uid) {
    }

    public void disconnectOtherRoom(long roomId) {
    }

    public void joinOtherRoom(long roomId, int uid) {
        // Subscribes before connecting; leaveOtherRoom reverses the pair in the same order,
        // unsubscribing then disconnecting.
        subscribeRoom(roomId, uid);
        connectOtherRoom(roomId, uid);
    }

    public void leaveOtherRoom(long roomId) {
        unsubscribeRoom(roomId);
        disconnectOtherRoom(roomId);
    }

    // ---- audio -----------------------------------------------------------------------------

    public void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public void enableAudio(boolean enabled) {
        setAudioEnabled(enabled);
    }

    public void setAudioCaptureEnabled(boolean enabled) {
        setAudioEnabled(enabled);
    }

    /**
     * Does nothing here, as do the three methods below it.
     */
    public void enableExternalAudio(boolean enabled) {
    }

    public void setAudioPlayback(boolean enabled) {
    }

    public void setAudioMixing(boolean play) {
    }

    public void setAudioOnlyPublish(boolean enabled) {
    }

    public void setPublishAudio(boolean enabled) {
        // Writes pushEnabled, not audioEnabled.
        this.pushEnabled = enabled;
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        this.micEnabled = enabled;
    }

    public void setAudioMuted(boolean muted) {
        this.localAudioMuted = muted;
    }

    public void setMicMuted(boolean muted) {
        this.localAudioMuted = muted;
    }

    public void setMuteLocalAudio(boolean muted) {
        this.localAudioMuted = muted;
    }

    public void muteLocalAudio(boolean muted) {
        // All three names write localAudioMuted, so the base keeps one value whichever name a
        // subclass overrides.
        setAudioMuted(muted);
        setMicMuted(muted);
        setMuteLocalAudio(muted);
    }

    public void setInitialAudioMute(boolean muted) {
        // Goes through setAudioMuted only, so a subclass overriding setMicMuted or
        // setMuteLocalAudio does not see the initial mute.
        setAudioMuted(muted);
    }

    @Override
    public void setNoiseSuppression(boolean enable) {
        this.noiseSuppression = enable;
    }

    public void setAudioProfile(int mode) {
        this.audioProfile = mode;
    }

    public void setAudioMode(int mode) {
        setAudioProfile(mode);
    }

    public void setSampleRate(int sampleRate) {
    }

    public void setSpeakerOn(boolean on) {
        this.speakerphone = on;
    }

    public int setSpeakerphone(boolean on) {
        // Always returns 0.
        setSpeakerOn(on);
        return 0;
    }

    public void setEnableSpeakerphone(boolean on) {
        setSpeakerphone(on);
    }

    /** Playback volume of the remote audio, 0 to 100. */
    public void setPlaybackVolume(int volume) {
        // The integer argument selects setVolume(int), so, for example, setPlaybackVolume(50)
        // leaves playbackVolume at 50 while the float volume and the audio source keep their
        // values.
        this.playbackVolume = volume;
        adjustPlaybackVolume(volume);
        setVolume(volume);
    }

    public void adjustPlaybackVolume(int volume) {
        this.playbackVolume = volume;
    }

    public void muteAllRemoteAudio(boolean mute) {
        this.allRemoteAudioMuted = mute;
        setAllRemoteAudioMuted(mute);
    }

    public void setAllRemoteAudioMuted(boolean mute) {
        this.allRemoteAudioMuted = mute;
    }

    public void muteRemoteAudio(long uid, boolean mute) {
    }

    public void setRemoteAudioMute(long uid, boolean mute) {
    }

    /**
     * The int uid is widened to long for both calls, neither of which does anything here.
     */
    public void muteRemoteAudioStream(int uid, boolean mute) {
        muteRemoteAudio(uid, mute);
        setRemoteAudioMute(uid, mute);
    }

    // ---- video -----------------------------------------------------------------------------

    public void setVideoEnabled(boolean enabled) {
        this.videoEnabled = enabled;
    }

    public void enableVideo(boolean enabled) {
        setVideoEnabled(enabled);
    }

    public int enableLocalVideo(boolean enabled) {
        // Always returns 0.
        setVideoEnabled(enabled);
        return 0;
    }

    public void setLocalVideoEnabled(boolean enabled) {
        setVideoEnabled(enabled);
    }

    public void muteLocalVideo(boolean muted) {
        // localVideoMuted is written three times with the same value, once here and once by each
        // of the two setters.
        this.localVideoMuted = muted;
        setLocalVideoMuted(muted);
        setVideoMuted(muted);
    }

    public void setLocalVideoMuted(boolean muted) {
        this.localVideoMuted = muted;
    }

    public void setVideoMuted(boolean muted) {
        this.localVideoMuted = muted;
    }

    public void setVideoPaused(boolean paused) {
    }

    public void muteAllRemoteVideo(boolean mute) {
        this.allRemoteVideoMuted = mute;
    }

    public void muteRemoteVideo(long uid, boolean mute) {
    }

    public void setRemoteVideoMute(long uid, boolean mute) {
    }

    public void muteRemoteVideoStream(int uid, boolean mute) {
        muteRemoteVideo(uid, mute);
        setRemoteVideoMute(uid, mute);
    }

    /** Whether the remote users send a low-resolution stream as well. */
    public void setRemoteDualVideo(boolean dual) {
        // Both calls write dualStream, so the field holds the given value.
        setDualStreamMode(dual);
        enableDualStreamMode(dual);
    }

    public void setDualStreamMode(boolean enable) {
        this.dualStream = enable;
    }

    public void enableDualStreamMode(boolean enable) {
        this.dualStream = enable;
    }

    public void setStreamReplaceMode(boolean replace) {
        this.streamReplace = replace;
    }

    public void enableStreamReplace(boolean replace) {
        setStreamReplaceMode(replace);
    }

    public void enableReplaceInput(boolean replace) {
        this.replaceInput = replace;
    }

    @Override
    public void setVideoBitrate(int bitrate) {
        this.videoBitrate = bitrate;
    }

    @Override
    public void setVideoFps(int fps) {
        this.videoFps = fps;
    }

    public void setVideoSize(int width, int height, int frameRate, int bitrate) {
        // Arguments come as width, height, frame rate, bitrate, unlike updateEncodeParams, which
        // takes bitrate, fps, width, height.
        setVideoFps(frameRate);
        setVideoBitrate(bitrate);
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void updateEncodeParams(int bitrate, int fps, int width, int height) {
        setVideoBitrate(bitrate);
        setVideoFps(fps);
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setEncodeFormat(int encodeFormat, int width, int height, int rotate) {
    }

    public void setRecordDelay(int delayMs, int a, int b, int c) {
    }

    public void setPushDelay(int delay) {
    }

    public void setPushMode(int pushMode) {
    }

    public void setOutputMode(int outputMode) {
    }

    public int setVideoProfile(int profile) {
        // Always returns 0 after storing the profile.
        setProfile(profile);
        return 0;
    }

    @Override
    public void setProfile(int profile) {
        this.profile = profile;
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setHardwareEncode(boolean enable) {
        this.hardwareEncode = enable;
    }

    @Override
    public void setMirror(boolean enable) {
        this.mirror = enable;
    }

    public void setPreviewMirror(boolean enable) {
        // Alias of setMirror; only the flag is stored.
        setMirror(enable);
    }

    @Override
    public void setCameraEnabled(boolean enable) {
        this.cameraEnabled = enable;
    }

    public void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }

    public void setBeautyEnabled(boolean enabled) {
        this.beautyEnabled = enabled;
    }

    public void setStatsEnabled(boolean enabled) {
        this.statsEnabled = enabled;
    }

    public void setRecording(boolean recording) {
        // Starts or stops recording without touching started, unlike start and stopPush.
        if (recording) {
            startRecord();
        } else {
            stopRecord();
        }
    }

    @Override
    public void startPreview() {
        previewing = true;
    }

    @Override
    public void stopPreview() {
        previewing = false;
    }

    public void setPreviewEnabled(boolean enable) {
        // setLocalPreview is an alias; startPreview and stopPreview write the same flag.
        previewing = enable;
    }

    public void setLocalPreview(boolean show) {
        setPreviewEnabled(show);
    }
}
