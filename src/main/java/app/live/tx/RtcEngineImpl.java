package app.live.tx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorviria.momortc.IAudioFrameObserver;
import com.dorviria.momortc.MMRtcEngine;
import com.dorviria.momortc.MMRtcEngineEventHandler;
import com.dorviria.rtcbase.EglBase;
import com.talvetra.mediacore.coninf.MRtcAudioHandler;
import com.talvetra.mediacore.coninf.MRtcChannelHandler;
import com.talvetra.mediacore.coninf.MRtcEventHandler;
import com.talvetra.mediacore.coninf.MRtcPusherHandler;
import com.talvetra.mediacore.coninf.MRtcRealLayoutNotifyHander;
import com.talvetra.mediacore.coninf.MRtcReceiveSeiHandler;
import com.talvetra.mediacore.coninf.MRtcTokenWillExpireHander;

import app.config.BitrateCalculator;
import app.config.Renderer;
import app.engine.EngineSettings;
import app.live.media.log.Log2;
import app.live.push.VideoSurfaceRouter;
import app.live.push.channel.VideoChannelExtListener;
import app.player.VideoPlayer;
import app.player.callback.AudioController;
import app.player.callback.PlayerControl;
import app.player.impl.StreamState;
import camera.CameraEvent;
import camera.config.CameraConfig;
import camera.pipeline.FrameCallback;
import video.channel.VideoChannelListener;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The player a push filter drives over the maker's RTC engine (MMRtcEngine): it joins the channel
 * when recording starts, keeps the role, mute, relay and mixing state the filter sets, and turns
 * the engine's channel events into the tasks of this package (remote views, audio-only users, lost
 * channel, layout changes, EGL release), which run on the main thread.
 */
public class RtcEngineImpl extends StreamState implements AudioController, IAudioFrameObserver {

    public static final String TAG = "MoMoRtcPushFilter";
    /** Stream type of an audio-only push; 2 is audio and video. */
    public static final int STREAM_TYPE_AUDIO = 1;

    /**
     * Push-side statistics the filter and the channel events update.
     */
    public static class PushStats {
        public int streamType = 2;
        public String roleName = "";
        public long roleChangeTime;
        public long roleStartTime;
        public volatile boolean joined;
        public long joinTime;
    }

    /**
     * Who joins which channel, taken from the renderer config and the data source.
     */
    public static class PushConfig {
        public String appId;
        public String channel;
        public int userId;
        public boolean isAudience;
    }

    /**
     * Audio state of the joined channel; exists from prepare on.
     */
    public static class AudioConfig {
        public boolean enabled = true;
        public int sampleRate = 44100;
        public int channels = 1;
    }

    /**
     * One remote user in the channel.
     */
    public static class RemoteMember {
        public final long userId;
        public final String sessionId;
        public final long joinTime;

        public RemoteMember(long userId, String sessionId) {
            this.userId = userId;
            this.sessionId = sessionId;
            this.joinTime = System.currentTimeMillis();
        }
    }

    /**
     * Reports members leaving the channel to the media log.
     */
    public static class StatsReporter {
        public void reportMemberExit(boolean local, String sessionId, long userId, int reason) {
            Log2.getInstance().info(TAG, "memberExit local=" + local + " session=" + sessionId + " uid=" + userId + " reason=" + reason);
        }
    }

    /**
     * The engine's event handler. Channel events are turned into the tasks of this package and
     * posted to the main thread.
     */
    public class ChannelHandler extends MMRtcEngineEventHandler {
        public final RtcEngineImpl engine = RtcEngineImpl.this;

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log2.getInstance().info(TAG, "onJoinChannelSuccess channel=" + channel + " uid=" + uid);
            pushStats.joined = true;
            pushStats.joinTime = System.currentTimeMillis();
            playState = PlayState.START;
            // A relay asked for before the join starts now.
            if (relayPending && engine.engine != null && relayChannelId != null) {
                relayPending = false;
                engine.engine.startChannelMediaRelay(relayUid, relayChannelId);
            }
            if (eventSink != null) {
                eventSink.sendEvent(8192, 0, 0, RtcEngineImpl.this);
            }
            if (eventHandler != null) {
                eventHandler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onLeaveChannel() {
            pushStats.joined = false;
            playState = PlayState.STOP;
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            remoteMembers.put((long) uid, new RemoteMember(uid, String.valueOf(uid) + "_" + System.currentTimeMillis()));
            bitrateStats.put((long) uid, new BitrateCalculator(0));
            // An audio-only push has no remote video to decode, so the user is reported at once.
            if (pushStats.streamType == STREAM_TYPE_AUDIO) {
                mainHandler.post(new AudioChannelAddedTask(this, uid));
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            mainHandler.post(new RendererTask(this, uid, width, height));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            bitrateStats.remove((long) uid);
            RemoteMember member = remoteMembers.remove((long) uid);
            if (member != null && reportMode == 1) {
                statsReporter.reportMemberExit(false, member.sessionId, uid, reason);
            }
            addedUserIds.remove(uid);
            if (videoChannelListener != null) {
                videoChannelListener.onVideoChannelRemove(uid, reason);
            }
            if (useExternalRender) {
                if (videoChannelExtListener != null) {
                    videoChannelExtListener.onVideoChannelRemove(uid, reason);
                }
            } else if (surfaceRouter != null) {
                surfaceRouter.onVideoChannelRemove(uid, reason);
            }
            if (eventHandler != null) {
                eventHandler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onConnectionLost(int code) {
            mainHandler.post(new ChannelRemovedTask(this, code));
        }

        @Override
        public void onError(int err) {
            if (eventHandler != null) {
                eventHandler.onError(err);
            }
        }

        @Override
        public void onRealLayoutChange(byte[] layout, byte[] sei, long timestamp) {
            if (realLayoutListener != null) {
                mainHandler.post(new EngineRealLayoutTask(RtcEngineImpl.this, layout, sei, timestamp));
            }
        }
    }

    public final CameraEvent cameraEvent;
    public final EngineSettings eventSink;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ChannelHandler channelEvents = new ChannelHandler();
    public final RtcEventReporter eventReporter = new RtcEventReporter(TAG);
    public final StatsReporter statsReporter = new StatsReporter();
    public final PushStats pushStats = new PushStats();
    public final PushConfig pushConfig = new PushConfig();
    public final Object roleLock = new Object();

    /** The native engine; every call on it is skipped while it is null. */
    public MMRtcEngine engine;
    public EglBase eglBase;
    public String token;
    public AudioConfig audioConfig;

    public volatile VideoPlayer.PlayState playState = PlayState.WAIT;
    public volatile boolean isStopped;
    public volatile boolean isReleased;
    public boolean audioRecording;

    public int clientRole = 2;
    /** "M" for the master of a linked session; any other value is a slave. */
    public String roleFlag;
    public int startMode = -1;
    public int pushMode = -1;
    public int encodeFormat;
    public int orientation;
    public int reportMode = 1;

    public boolean publishAudio = true;
    public boolean localAudioMuted;
    public boolean localVideoMuted;
    public boolean previewEnabled = true;
    public boolean dualStreamMode;
    public boolean streamReplaceMode;
    public boolean doublePushEnabled;
    public boolean doublePushAudio;
    public boolean useExternalRender;
    public float recordingVolume = 1.0F;
    public int mixingVolume = 100;
    public boolean surroundMusicPlaying;

    public boolean audioObserverRegistered;
    /** Keeps the engine's audio observer registered even when looping is turned off. */
    public boolean audioObserverRequired;
    public IAudioFrameObserver externalAudioFrameObserver;

    public String relayChannelId;
    public int relayUid;
    public boolean relayPending;

    public MRtcEventHandler eventHandler;
    public MRtcAudioHandler audioHandler;
    public MRtcChannelHandler channelHandler;
    public MRtcPusherHandler pusherHandler;
    public MRtcReceiveSeiHandler seiHandler;
    public MRtcTokenWillExpireHander tokenWillExpireHandler;
    public MRtcRealLayoutNotifyHander realLayoutListener;
    public VideoChannelListener videoChannelListener;
    public VideoChannelExtListener videoChannelExtListener;
    public VideoSurfaceRouter surfaceRouter;
    public FrameCallback frameCallback;
    public FrameCallback frameCallbackListener;
    public AudioProcessor audioProcessor;

    /** Remote users keyed by uid; addedUserIds keeps the external render path to once per user. */
    public final Map<Long, RemoteMember> remoteMembers = new ConcurrentHashMap<>();
    public final Map<Long, BitrateCalculator> bitrateStats = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> addedUserIds = new ConcurrentHashMap<>();

    public RtcEngineImpl(Context context, CameraEvent cameraEvent, EngineSettings settings, CameraConfig cameraConfig) {
        this(context, cameraEvent, settings, cameraConfig, null);
    }

    public RtcEngineImpl(Context context, CameraEvent cameraEvent, EngineSettings settings, CameraConfig cameraConfig, String token) {
        super(context);
        this.cameraEvent = cameraEvent;
        this.eventSink = settings;
        this.cameraConfig = cameraConfig;
        this.token = token;
        this.engine = MMRtcEngine.create(context, null, channelEvents);
    }

    public String getRoleFlag() {
        return roleFlag;
    }

    public void applyOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPreviewEnabled(boolean enable) {
        previewEnabled = enable;
    }

    /**
     * 0 silences the microphone without muting the stream; 1 is full volume.
     */
    public void setVolumeLevel(float level) {
        recordingVolume = level;
        if (engine != null) {
            engine.adjustRecordingSignalVolume((int) (level * 100));
        }
    }

    /**
     * Before becoming a broadcaster: the audio observer is registered again if it was, and the
     * publish and mute flags are applied.
     */
    public void prepareBroadcast() {
        if (engine == null) {
            return;
        }
        if (audioObserverRegistered || audioObserverRequired) {
            engine.registerAudioFrameObserver(this);
        }
        engine.muteLocalAudioStream(localAudioMuted || !publishAudio);
        engine.muteLocalVideoStream(localVideoMuted);
    }

    public void onAudienceRole() {
        pushConfig.isAudience = true;
        if (engine != null) {
            engine.muteLocalAudioStream(true);
            engine.muteLocalVideoStream(true);
        }
    }

    public void onBroadcasterRole() {
        pushConfig.isAudience = false;
        if (engine != null) {
            engine.muteLocalAudioStream(localAudioMuted || !publishAudio);
            engine.muteLocalVideoStream(localVideoMuted);
        }
    }

    public void stopSurroundMusic() {
        if (surroundMusicPlaying) {
            if (engine != null) {
                engine.stopAudioMixing();
            }
            surroundMusicPlaying = false;
        }
    }

    /**
     * Joins the configured channel with the token and user id; the engine answers through
     * ChannelHandler.
     */
    public int joinChannel() {
        if (engine == null || pushConfig.channel == null) {
            return -1;
        }
        isStopped = false;
        engine.setClientRole(clientRole);
        return engine.joinChannel(token, pushConfig.channel, null, pushConfig.userId);
    }

    /**
     * Leaves the channel; the view and EGL state are released on the main thread.
     */
    public void leaveChannel() {
        isStopped = true;
        stopSurroundMusic();
        if (engine != null) {
            engine.leaveChannel();
        }
        pushStats.joined = false;
        addedUserIds.clear();
        remoteMembers.clear();
        bitrateStats.clear();
        mainHandler.post(new EglReleaseTask(this));
    }

    // ---- IAudioFrameObserver ----

    @Override
    public boolean onRecordFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
        if (externalAudioFrameObserver != null) {
            return externalAudioFrameObserver.onRecordFrame(samples, numOfSamples, bytesPerSample, channels, samplesPerSec);
        }
        return true;
    }

    @Override
    public boolean onPlaybackFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
        if (externalAudioFrameObserver != null) {
            return externalAudioFrameObserver.onPlaybackFrame(samples, numOfSamples, bytesPerSample, channels, samplesPerSec);
        }
        return true;
    }

    // ---- AudioController ----

    @Override
    public void startAudioRecord() {
        audioRecording = true;
    }

    @Override
    public void stopAudioRecord() {
        audioRecording = false;
    }

    @Override
    public boolean isRecording() {
        return audioRecording;
    }

    @Override
    public void setAudioProcessor(AudioProcessor processor) {
        audioProcessor = processor;
    }

    // ---- VideoPlayer ----

    /**
     * The renderer config names the app, user and room of the channel to join.
     */
    @Override
    public void setSurfaceListener(Renderer listener) {
        if (listener == null) {
            return;
        }
        pushConfig.appId = listener.appId;
        if (listener.roomId != null) {
            pushConfig.channel = listener.roomId;
        }
        try {
            pushConfig.userId = Integer.parseInt(listener.userId);
        } catch (NumberFormatException e) {
            Log2.getInstance().warn(TAG, "user id is not a number: " + listener.userId);
        }
    }

    /**
     * The audio source of the push; the filter reads its music status listener.
     */
    @Override
    public void setEventListener(PlayerControl control) {
        playerControl = control;
    }

    @Override
    public void startRecording() {
        if (!prepared) {
            prepare();
        }
        recording = true;
        joinChannel();
    }

    @Override
    public void setMute(boolean isMute) {
        localAudioMuted = isMute;
        if (engine != null) {
            engine.muteLocalAudioStream(isMute || !publishAudio);
        }
    }

    @Override
    public void prepare() {
        if (audioConfig == null) {
            audioConfig = new AudioConfig();
        }
        prepared = true;
    }

    @Override
    public boolean writeBuffer(ByteBuffer buffer) {
        return pushStats.joined;
    }

    /**
     * The data source of an RTC player is the channel name.
     */
    @Override
    public void setDataSource(String url) {
        pushConfig.channel = url;
    }

    @Override
    public void destroy() {
        release();
    }

    @Override
    public void release() {
        if (isReleased) {
            return;
        }
        recording = false;
        leaveChannel();
        isReleased = true;
        MMRtcEngine.destroy(engine);
        engine = null;
    }

    @Override
    public void reset() {
        leaveChannel();
        playState = PlayState.WAIT;
    }

    @Override
    public void setOption(String key, int value) {
        eventReporter.report("setOption", key, value);
    }

    @Override
    public int getState() {
        return playState.ordinal();
    }
}
