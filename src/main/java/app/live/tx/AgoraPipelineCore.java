/*
 * Wraps one Agora RtcEngine as the player the push pipeline drives: the pipeline hands in a
 * channel name and user id through setDataSource and setSurfaceListener, then startRecording joins
 * the channel with the current role. Engine callbacks in EngineEvents update the shared state,
 * meaning localChannel, playState and PipelineState.relayEnabled. They post new remote users to
 * the main thread and report users leaving to whichever video listener is set. Mute, preview,
 * volume and mixing calls store their value in a field and pass it to the engine when one exists,
 * so the stored flags can be applied again when the role changes. leaveChannel and release tear
 * down in order: mixing, channel and maps, then the engine itself.
 */
package app.live.tx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.talvetra.mediacore.coninf.MRtcAudioHandler;
import com.talvetra.mediacore.coninf.MRtcChannelHandler;
import com.talvetra.mediacore.coninf.MRtcEventHandler;
import com.talvetra.mediacore.coninf.MRtcRealLayoutNotifyHander;
import com.talvetra.mediacore.coninf.MRtcReceiveSeiHandler;
import com.talvetra.mediacore.coninf.MRtcTokenWillExpireHander;

import app.config.Renderer;
import app.engine.EngineSettings;
import app.live.media.log.Log2;
import app.live.push.VideoSurfaceRouter;
import app.live.push.channel.RemoteVideoChannel;
import app.live.push.channel.VideoChannelExtListener;
import app.player.VideoPlayer;
import app.player.callback.PlayerControl;
import app.player.impl.StreamState;
import camera.CameraEvent;
import camera.config.CameraConfig;
import camera.pipeline.FrameCallback;
import camera.pipeline.MusicStatusListener;
import camera.pipeline.playback.GLThread;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import video.channel.VideoChannelListener;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The player the Agora push pipeline drives: it owns the Agora engine, joins the channel when
 * recording starts, keeps the role, mute, relay and mixing state the pipeline sets, and turns the
 * engine's user events into RemoteVideoSetupTask and layout changes into RealLayoutTask, both run on
 * the main thread.
 */
public class AgoraPipelineCore extends StreamState implements PlayerControl, IAudioFrameObserver, RemoteVideoChannel.SurfaceSink {

    /**
     * Tag of every log line written here; the reporter is built with it too, so setOption records
     * appear under the same tag.
     */
    public static final String TAG = "Pipeline_Normal_pip->PIPLINE->AGORA";

    /**
     * Stream and role state of the pipeline, as reported in its statistics.
     */
    public static class PipelineState {
        /** True once the engine is in a channel, so a media relay can start. */
        public volatile boolean relayEnabled;
        public int streamMode;
        public int quality;
        /**
         * 2 is the Agora audience role, the same starting value as the core's own role field.
         */
        public long clientRole = 2;
        public String roleName = "";
        public long roleChangeTime;
        public long statsStartTime;
    }

    /**
     * A channel or local stream: its name, the local uid in it and when it started.
     */
    public static class LocalChannel {
        public final String name;
        public final int uid;
        public final long startTime;

        /**
         * startTime is taken when the record is built, so it marks the join callback or the
         * initStream call that created it.
         */
        public LocalChannel(String name, int uid) {
            this.name = name;
            this.uid = uid;
            this.startTime = System.currentTimeMillis();
        }
    }

    /**
     * The Agora engine's event handler: users joining get a view set up, the join opens the
     * relay.
     */
    public class EngineEvents extends IRtcEngineEventHandler {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log2.getInstance().info(TAG, "onJoinChannelSuccess channel=" + channel + " uid=" + uid);
            // Replaces any earlier record; relayConfiguration prefers this engine-reported uid
            // over localUid.
            localChannel = new LocalChannel(channel, uid);
            // Set before the queued relay below starts, and from here on writeBuffer returns true.
            state.relayEnabled = true;
            playState = PlayState.START;
            // A relay asked for before joining waits in pendingRelay; the flag is cleared before
            // starting it, so a later join does not start it a second time.
            if (pendingRelay && pendingRelayChannel != null && rtcEngine != null) {
                pendingRelay = false;
                rtcEngine.startChannelMediaRelay(relayConfiguration(pendingRelayChannel));
            }
            // Notifies the settings with this core as the sender; skipped when the core was built
            // without settings.
            if (settings != null) {
                settings.sendEvent(8192, 0, 0, AgoraPipelineCore.this);
            }
            if (eventHandler != null) {
                eventHandler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            state.relayEnabled = false;
            localChannel = null;
            // reset() sets WAIT itself, and this guard keeps a leave reported after it from
            // turning WAIT into STOP.
            if (playState != PlayState.WAIT) {
                playState = PlayState.STOP;
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // View setup for the new user is posted to the main thread, whichever thread the
            // engine calls back on.
            mainHandler.post(new RemoteVideoSetupTask(AgoraPipelineCore.this, uid));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // The user is dropped first; then only one of the three listeners is told, chosen by
            // useExternalRender and then by which listener is set.
            addedUserIds.remove(uid);
            if (useExternalRender) {
                if (videoChannelExtListener != null) {
                    videoChannelExtListener.onVideoChannelRemove(uid, reason);
                }
            } else if (surfaceRouter != null) {
                surfaceRouter.onVideoChannelRemove(uid, reason);
            } else if (videoChannelListener != null) {
                videoChannelListener.onVideoChannelRemove(uid, reason);
            }
            if (eventHandler != null) {
                eventHandler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onError(int err) {
            if (eventHandler != null) {
                eventHandler.onError(err);
            }
        }
    }

    public final CameraEvent cameraEvent;
    public final EngineSettings settings;
    public final String appId;
    /**
     * Built on the main looper, so every task posted here runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final EngineEvents engineEvents = new EngineEvents();
    public final RtcEventReporter reporter = new RtcEventReporter(TAG);
    public final PipelineState state = new PipelineState();
    public final Object roleLock = new Object();

    /** The Agora engine; every call on it is skipped while it is null. */
    public RtcEngine rtcEngine;
    public String token;
    public String channelName;
    public int localUid;

    /**
     * Starts as WAIT; a join sets START, a leave STOP, and reset() WAIT again; getState returns
     * its ordinal.
     */
    public volatile VideoPlayer.PlayState playState = PlayState.WAIT;
    public volatile boolean isStopped;
    public volatile boolean isReleased;

    /**
     * Passed to setClientRole on every join; 2 is the Agora audience role, so a new core joins as
     * audience unless this is changed first.
     */
    public int role = 2;
    /** "M" for the master of a linked session; any other value is a slave. */
    public String roleType;
    public int captureMode = -1;
    public int pushDelayMs;
    public int recordDelaySec;

    public LocalChannel localChannel;
    public LocalChannel localVideoChannel;
    public LocalChannel localAudioChannel;
    /**
     * Kept together with pendingRelayChannel while a relay waits for the join;
     * onJoinChannelSuccess starts it and clears the flag.
     */
    public boolean pendingRelay;
    public String pendingRelayChannel;

    /**
     * Held apart from the engine so the chosen mute state survives role changes:
     * onBecomeBroadcaster and initStream apply these flags again.
     */
    public boolean localAudioMuted;
    public boolean localVideoMuted;
    public boolean localPreview = true;
    public boolean dualStreamMode;
    public boolean replaceMode;
    public boolean doublePushEnabled;
    public boolean doublePushFlag;
    public boolean useExternalRender;
    public boolean surroundMusicPlaying;
    public boolean looping;
    public float volumeLevel = 1.0F;

    public boolean audioObserverActive;
    /** Keeps the Agora audio observer registered even when looping is turned off. */
    public boolean keepAudioObserver;
    public IAudioFrameObserver audioFrameListener;

    public MRtcEventHandler eventHandler;
    public MRtcAudioHandler audioHandler;
    public MRtcChannelHandler channelHandler;
    public MRtcReceiveSeiHandler seiHandler;
    public MRtcTokenWillExpireHander tokenExpireHandler;
    public MRtcRealLayoutNotifyHander realLayoutListener;
    public VideoChannelListener videoChannelListener;
    public VideoChannelExtListener videoChannelExtListener;
    public VideoSurfaceRouter surfaceRouter;
    /** Takes the surfaces that external channels receive; the core keeps them by user. */
    public RemoteVideoChannel.SurfaceSink videoSurfaceSink = this;
    /**
     * Surfaces by user id from setVideoSurface; cleared on every leave.
     */
    public final Map<Integer, Surface> remoteSurfaces = new ConcurrentHashMap<>();
    /**
     * Entries are removed in the engine's onUserOffline callback and cleared on leave, so a
     * concurrent map is used.
     */
    public final Map<Integer, Integer> addedUserIds = new ConcurrentHashMap<>();

    /** The audio source the pipeline hands in through setEventListener. */
    public PlayerControl encoderHost;
    public GLThread playSource;
    public FrameCallback videoOption;
    public MusicStatusListener audioOption;

    public AgoraPipelineCore(Context context, CameraEvent cameraEvent, EngineSettings settings, CameraConfig cameraConfig) {
        this(context, cameraEvent, settings, cameraConfig, null);
    }

    public AgoraPipelineCore(Context context, CameraEvent cameraEvent, EngineSettings settings, CameraConfig cameraConfig, String appId) {
        super(context);
        // A default frame size of 352 by 640 until something else sets width and height.
        this.width = 352;
        this.height = 640;
        this.cameraEvent = cameraEvent;
        this.settings = settings;
        this.cameraConfig = cameraConfig;
        this.appId = appId;
        try {
            // If creation throws, rtcEngine stays null: the core still exists, every engine call
            // is skipped and joinChannel returns -1.
            this.rtcEngine = RtcEngine.create(context, appId, engineEvents);
        } catch (Exception e) {
            Log2.getInstance().error(TAG, "RtcEngine.create failed: " + e);
        }
    }

    public String getRoleType() {
        return roleType;
    }

    /**
     * Sets up the local stream of the given kind (0 video, 1 audio) once per start.
     */
    public void initStream(int type) {
        // Each record takes channelName and localUid as they are at this moment, so setDataSource
        // and setSurfaceListener belong before this call; a repeat call for the same kind does
        // nothing while its record is set.
        if (type == 0) {
            if (localVideoChannel == null) {
                localVideoChannel = new LocalChannel(channelName, localUid);
                if (rtcEngine != null) {
                    rtcEngine.enableVideo();
                    rtcEngine.muteLocalVideoStream(localVideoMuted);
                }
            }
        } else if (localAudioChannel == null) {
            localAudioChannel = new LocalChannel(channelName, localUid);
            if (rtcEngine != null) {
                rtcEngine.enableAudio();
                rtcEngine.muteLocalAudioStream(localAudioMuted);
            }
        }
    }

    public void enableLocalPreview(boolean enable) {
        localPreview = enable;
        if (rtcEngine != null) {
            if (enable) {
                rtcEngine.startPreview();
            } else {
                rtcEngine.stopPreview();
            }
        }
    }

    /**
     * 0 silences the microphone without muting the stream; 1 is full volume.
     */
    public void setVolumeLevel(float level) {
        volumeLevel = level;
        if (rtcEngine != null) {
            // The engine takes a percentage: level 1.0 gives 100 (unchanged), 0.5 gives 50, 0
            // silences; the cast truncates, so 0.333 gives 33.
            rtcEngine.adjustRecordingSignalVolume((int) (level * 100));
        }
    }

    /**
     * Before becoming a broadcaster: the local streams exist and the mute flags are applied.
     */
    public void prepareBroadcaster() {
        initStream(0);
        initStream(1);
        // The observer is registered only while audioObserverActive or keepAudioObserver is set;
        // otherwise no frames reach onRecordFrame or onPlaybackFrame.
        if (rtcEngine != null && (audioObserverActive || keepAudioObserver)) {
            rtcEngine.registerAudioFrameObserver(this);
        }
    }

    public void onBecomeAudience() {
        if (rtcEngine != null) {
            // Mutes both streams without touching localAudioMuted or localVideoMuted, so
            // onBecomeBroadcaster can restore the earlier choice.
            rtcEngine.muteLocalAudioStream(true);
            rtcEngine.muteLocalVideoStream(true);
        }
    }

    public void onBecomeBroadcaster() {
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(localAudioMuted);
            rtcEngine.muteLocalVideoStream(localVideoMuted);
        }
    }

    /**
     * Reports a mix layout change to the layout listener on the main thread.
     */
    public void onRealLayoutChange(byte[] payload, byte[] header, long timestamp) {
        if (realLayoutListener != null) {
            // Nothing is queued when no listener is set; the task is built here and runs later on
            // the main thread.
            mainHandler.post(new RealLayoutTask(this, payload, header, timestamp));
        }
    }

    public io.agora.rtc.video.ChannelMediaRelayConfiguration relayConfiguration(String channel) {
        io.agora.rtc.video.ChannelMediaRelayConfiguration config = new io.agora.rtc.video.ChannelMediaRelayConfiguration();
        config.setSrcChannelInfo(new io.agora.rtc.video.ChannelMediaInfo("", "", 0));
        // Prefers the uid the engine reported on join; before any join, the localUid from the
        // renderer config is used.
        int uid = localChannel != null ? localChannel.uid : localUid;
        config.setDestChannelInfo(channel, new io.agora.rtc.video.ChannelMediaInfo(channel, "", uid));
        return config;
    }

    public int joinChannel() {
        // Returns -1 without an engine or a channel name; otherwise the engine's own join result
        // is passed back.
        if (rtcEngine == null || channelName == null) {
            return -1;
        }
        isStopped = false;
        // The role is set before joining so the engine joins as broadcaster or audience as chosen.
        rtcEngine.setClientRole(role);
        return rtcEngine.joinChannel(token, channelName, null, localUid);
    }

    public void leaveChannel() {
        isStopped = true;
        // Mixing stops first, while the engine is still in the channel.
        stopSurroundMusic();
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        // Cleared at once rather than waiting for onLeaveChannel, so writeBuffer returns false
        // right after this call.
        state.relayEnabled = false;
        addedUserIds.clear();
        remoteSurfaces.clear();
    }

    // ---- RemoteVideoChannel.SurfaceSink ----

    @Override
    public void setVideoSurface(int userId, Surface surface) {
        // ConcurrentHashMap accepts no null values, so a null surface removes the user's entry
        // instead.
        if (surface == null) {
            remoteSurfaces.remove(userId);
        } else {
            remoteSurfaces.put(userId, surface);
        }
    }

    // ---- IAudioFrameObserver ----

    @Override
    public boolean onRecordFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
        if (audioFrameListener != null) {
            // Frames go to audioFrameListener when one is set; without one, true is returned and
            // the frame is left as it is.
            return audioFrameListener.onRecordFrame(samples, numOfSamples, bytesPerSample, channels, samplesPerSec);
        }
        return true;
    }

    @Override
    public boolean onPlaybackFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
        if (audioFrameListener != null) {
            return audioFrameListener.onPlaybackFrame(samples, numOfSamples, bytesPerSample, channels, samplesPerSec);
        }
        return true;
    }

    // ---- PlayerControl ----

    @Override
    public void setPlaySource(GLThread source) {
        playSource = source;
    }

    @Override
    public void setVideoOption(FrameCallback videoCallback) {
        videoOption = videoCallback;
    }

    @Override
    public void setAudioOption(MusicStatusListener audioCallback) {
        audioOption = audioCallback;
    }

    @Override
    public void setVolume(float volume) {
        setVolumeLevel(volume);
    }

    @Override
    public void setLooping(boolean autoLoop) {
        looping = autoLoop;
    }

    /**
     * Starts the surround music from the path, once or looping as set; true whenever the engine exists.
     */
    @Override
    public boolean isSupported(String path) {
        if (rtcEngine == null) {
            return false;
        }
        if (!surroundMusicPlaying) {
            // Mixing starts only when none is playing, so a second call during playback does not
            // restart it; a cycle count of -1 repeats without end, 1 plays once.
            rtcEngine.startAudioMixing(path, false, false, looping ? -1 : 1);
            surroundMusicPlaying = true;
        }
        return true;
    }

    @Override
    public void stopSurroundMusic() {
        // The flag is cleared even without an engine, so the next isSupported call can start
        // mixing again.
        if (surroundMusicPlaying) {
            if (rtcEngine != null) {
                rtcEngine.stopAudioMixing();
            }
            surroundMusicPlaying = false;
        }
    }

    // ---- VideoPlayer ----

    /**
     * The renderer config names the room and user of the channel to join.
     */
    @Override
    public void setSurfaceListener(Renderer listener) {
        if (listener == null) {
            return;
        }
        // A null roomId keeps the earlier channelName.
        if (listener.roomId != null) {
            channelName = listener.roomId;
        }
        try {
            // A userId that is null or not a number, such as "abc", throws NumberFormatException,
            // which is only logged; the previous localUid stays.
            localUid = Integer.parseInt(listener.userId);
        } catch (NumberFormatException e) {
            Log2.getInstance().warn(TAG, "user id is not a number: " + listener.userId);
        }
    }

    @Override
    public void setEventListener(PlayerControl control) {
        encoderHost = control;
    }

    @Override
    public void startRecording() {
        // Marks the core prepared on first use, then joins with the current role, channel and uid.
        if (!prepared) {
            prepare();
        }
        joinChannel();
    }

    @Override
    public void setMute(boolean isMute) {
        localAudioMuted = isMute;
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(isMute);
        }
    }

    @Override
    public void prepare() {
        prepared = true;
    }

    @Override
    public boolean writeBuffer(ByteBuffer buffer) {
        // Reports whether the core is in a channel; the buffer itself is not read.
        return state.relayEnabled;
    }

    /**
     * The data source of an RTC player is the channel name.
     */
    @Override
    public void setDataSource(String url) {
        channelName = url;
    }

    @Override
    public void destroy() {
        release();
    }

    @Override
    public void release() {
        // A second call returns here, so destroy() after release() does nothing more.
        if (isReleased) {
            return;
        }
        // The channel is left before the engine is destroyed; RtcEngine.destroy is static and acts
        // on the engine that create returned.
        leaveChannel();
        isReleased = true;
        RtcEngine.destroy();
        rtcEngine = null;
    }

    @Override
    public void reset() {
        leaveChannel();
        // Set after leaveChannel, and onLeaveChannel keeps WAIT, so a reset core reads as waiting.
        playState = PlayState.WAIT;
    }

    @Override
    public void setOption(String key, int value) {
        // The option is only reported under the tag; nothing is applied to the engine.
        reporter.report("setOption", key, value);
    }

    @Override
    public int getState() {
        // The ordinal of playState, so the number depends on the declaration order of the enum
        // constants.
        return playState.ordinal();
    }
}
