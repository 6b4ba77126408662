/*
 * Bridges a camera and texture pipeline to a room engine held in the process-wide
 * RoomManagerHolder, publishing the local stream or pulling remote ones depending on role.
 * bindEglContext fills the session stats, creates the room manager if none exists, applies encode
 * and transcoding settings, registers this object as the room callback listener and starts
 * pushing. After onRoomEntered reports a successful join, renderFrame forwards each texture to the
 * room, and sendSeiMessage turns a JSON layout into mix users for the transcoding config.
 * onUserAudioInfo folds per-user traffic into the stats that the getters report. stopRecord undoes
 * the setup in reverse and resets the holder so a later bind starts fresh; `lock` guards the SEI
 * fields, room setup, frame sending and teardown.
 */
package app.live.tx;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;

import com.talvetra.mediacore.audio.AudioVolumeWeight;
import com.talvetra.mediacore.coninf.MRtcAudioHandler;
import com.talvetra.mediacore.coninf.MRtcAudioHandlerEx;
import com.talvetra.mediacore.coninf.MRtcEventHandler;
import com.talvetra.mediacore.coninf.MRtcRealLayoutNotifyHander;
import com.talvetra.mediacore.sink.CongressUtil;

import app.audio.device.record.MediaEncoder;
import app.config.AdaptConfig;
import app.config.BitrateCalculator;
import app.config.DeviceStats;
import app.config.PlayerState;
import app.config.SampleFlag;
import app.config.StatsState;
import camera.CameraEvent;
import app.engine.EngineSettings;
import camera.config.CameraConfig;
import camera.info.CameraInfo;
import app.live.media.log.Log2;
import app.player.impl.CodecConfig;
import app.player.impl.StreamState;
import app.player.callback.AudioController;
import app.player.callback.PlayerControl;
import app.player.VideoPlayer.PlayState;
import app.player.stats.PlayerEngine;
import app.player.stats.PlayerStats;
import app.engine.util.ObjectFactory;
import app.engine.util.SurroundMixer;
import app.live.StatsSample;
import app.live.config.LiveConfig;
import app.room.RoomCallbacks;
import app.room.RoomManager;
import app.room.RoomManagerHolder;
import app.log.Logger;
import app.media.VideoFrame;
import imaging.gl.pipeline.source.TextureSource;
import liveroom.adapter.LiveRoomEngine;
import liveroom.adapter.LiveRoomMixUser;
import liveroom.adapter.LiveRoomTranscodingConfig;
import liveroom.adapter.LiveRoomAudioInfo;
import liveroom.adapter.LiveSize;
import liveroom.adapter.TimedVolume;
import liveroom.adapter.VolumeListener;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts at once as the stream filter, the room callback target, the audio controller and the stats
 * source, so a single instance carries the state of one session.
 */
public class TxPushFilter extends StreamState implements RoomCallbacks, AudioController, PlayerStats, EngineSettings.EngineListener {

    /**
     * Created in bindEglContext only for soft encoding while not paused and with video on;
     * stopRecord sets its quit flag, joins it and clears this field.
     */
    public SoftCodecThread softCodecThread;

    /**
     * Taken from cameraEvent when bound or when the profile changes, and fetched lazily in
     * renderFrame if still null; it is passed along with every texture sent to the room.
     */
    public EGLContext eglContext;

    public CameraEvent cameraEvent;

    /**
     * A new mixer is created on each bind and released and cleared by stopRecord.
     */
    public SurroundMixer surroundMixer;

    public CameraInfo cameraInfo;

    /**
     * The same object as cameraConfig cast to LiveConfig; initSession, bindEglContext,
     * setParameters and setVideoProfileEx each reassign it, and most methods read it without a
     * null check.
     */
    public LiveConfig config;

    /**
     * The current SEI text; the merge timer pushes it as custom data every second while it is
     * non-empty, and sendSeiMessage does nothing while it is null or empty.
     */
    public String sei;

    /**
     * When non-empty this text is sent instead of `sei` by setSei and setSeiPayload.
     */
    public String seiFallback;

    /**
     * The volume listener installed in bindEglContext forwards each indication to both audio
     * handlers when they are set.
     */
    public MRtcAudioHandler audioHandler;
    public MRtcAudioHandlerEx audioHandlerEx;
    /**
     * Receives the join success from onRoomEntered and, on the main thread, the error and offline
     * callbacks from onPushError.
     */
    public MRtcEventHandler eventHandler;

    /**
     * getUploadSpeed returns speedActive while this is true and speedIdle otherwise.
     */
    public volatile boolean running = false;  //服务是否正在运行

    public boolean debugMode = false;

    public boolean localAudioEnabled = true;

    public long videoEncodedBytes  = 0;
    public long audioEncodedBytes = 0;

    /**
     * Per remote uid traffic records: onUserAudioInfo updates only uids already present,
     * getUidListString reports them and stopRecord clears them.
     */
    public ObjectFactory<Long, BitrateCalculator> uidToAudience = new ObjectFactory<>();
    public ObjectFactory<Long, SampleFlag> memberInfoMap = new ObjectFactory<>();
    public ObjectFactory<Long, SurfaceView> memberViewMap = new ObjectFactory<>();

    public int speedActive = 0;
    public int speedIdle = 0;
    /**
     * Set to 1 at the end of bindEglContext and back to 0 in stopRecord; bindEglContext skips all
     * work while it is 1, so a repeated bind does not set the session up twice.
     */
    public volatile int pushState = 0;

    public String roomIdText = null;

    /**
     * Parsed from roomIdText in the first constructor; it stays 0 when the text is not a number or
     * when the second constructor is used.
     */
    public long roomId = 0L;

    public boolean audioRecording = false;

    /**
     * When set, onRoomEntered adds a stream under customName and customUid, and sendSeiMessage
     * labels remote mix users with customName.
     */
    public boolean useCustomName = false;
    public String customName = "";
    public long customUid = 0;

    /**
     * Holds 1.3 times the value given to setVolumeScale and is copied into the stats.
     */
    public float volumeScale = 1.0F;
    public float speakerScale = 1.0F;
    /**
     * The unscaled speaker volume, applied to the engine again after each room entry.
     */
    private float engineSpeakerVolume = 1.0F;

    /**
     * Reported in kilobytes and multiplied by 1024 by getOutputBytes and reportStats.
     */
    public int outputKb = 0;
    public int outputCount = 0;
    public int inputCount = 0;
    /**
     * Passed to room.sendAudio by startPushing as the codec frame rate.
     */
    public int codecFps = 2;
    public int qualityLevel = -1;

    public String extraInfo = null;

    /**
     * Role 1 takes the push path, sends custom SEI data and is copied into stats.role; in
     * startPushing, role 2 switches the engine role to 0 before sending.
     */
    public int role = 1;

    /**
     * Guards the SEI fields, the room setup in bindEglContext, the per-frame send in renderFrame
     * and the engine teardown in stopRecord.
     */
    public Object lock = new Object();

    /**
     * While true, the reported video width and height are 0 and renderFrame runs the publish
     * preparation without waiting for 30 frames.
     */
    public boolean muted = false;
    public boolean noVideo = false;
    /**
     * Reset to false on every bind; renderFrame needs it true, together with 120 frames, for the
     * early publish success report.
     */
    public boolean rtmpReady = false;

    public volatile boolean stopped = false;

    /**
     * A non-zero value lets onRoomEntered run the publish preparation at once when there is no
     * video or when muted.
     */
    public int frameIndex = 0;
    /**
     * After setPingInterval this holds seconds, the given milliseconds divided by 1000 with
     * integer division.
     */
    public int pingInterval = 750;

    /**
     * Remembered so bindEglContext can call setPublishState again once the room exists.
     */
    public boolean publishEnabled = false;
    public String publishTarget = null;

    /** Calls and settings the push pipeline (PushPipeline) keeps on this engine. */
    public final RtcEventReporter eventReporter = new RtcEventReporter("TxPushFilter");
    public String channelName;
    public boolean otherRoomConnected = false;
    public String otherRoomId = "";
    public long otherRoomUid = 0L;
    public boolean localPreview = true;
    public boolean looping = false;
    public boolean surroundMusicPlaying = false;
    public boolean dualStreamEnabled = false;
    public int sourceType = -1;
    public boolean doublePushEnabled = false;
    public boolean dualPushMode = false;

    /**
     * Counts the textures rendered since the last bind; renderFrame checks it against 30 for
     * publish preparation and 120 for the success report.
     */
    public long frameCount = 0;
    /**
     * Removed from mainHandler during stopRecord if one is pending.
     */
    public Runnable pendingTask = null;

    /**
     * deltaStats holds the change since the last traffic report, and lastStats the previous
     * running values that onUserAudioInfo subtracts.
     */
    public StatsSample deltaStats = new StatsSample();
    public StatsSample lastStats = new StatsSample();

    public boolean pushing = false;

    public boolean videoEnabled = true;

    /**
     * The local user's entry in the mix list, created in onRoomEntered when merging;
     * sendSeiMessage returns early until it exists.
     */
    public LiveRoomMixUser selfSeiItem = null;

    /**
     * delay holds the local jitter and extraWait the local round-trip time from onUserAudioInfo;
     * getWaitTime returns their sum.
     */
    public int delay = 0;
    public int extraWait = 0;
    public int frameDrops = 0;

    public long sentBytes = 0;
    public long totalWriteBytes = 0;
    public long receivedBytes = 0;
    public long remoteVideoTotal = 0;
    public long remoteAudioTotal = 0;

    /**
     * When set, sendSeiMessage posts each computed layout to the main thread through a
     * GroupRealLayoutTask.
     */
    public MRtcRealLayoutNotifyHander layoutHandler = null;

    /**
     * Created once in onRoomEntered when merging and cancelled first thing in stopRecord, so no
     * SEI push runs during teardown.
     */
    public Timer seiTimer = null;

    /**
     * The last transcoding target sent to the engine; stopRecord resets it to empty so the next
     * session sends it again.
     */
    public String lastConfigPath = "";

    /**
     * 0 means no connection loss is being timed; onWarning stamps the first loss, and onWarning or
     * event 13001 clears it.
     */
    public long connectionLostSince = 0;

    /**
     * Bound to the main looper, so the error callbacks and layout tasks posted here run on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean paused = false;

    /**
     * Makes startPushStream and the pull start in onEvent run once each until stopPushStream or
     * stopPullStream clears it.
     */
    public volatile boolean streamStarted = false;

    /**
     * Ensures the publish success event from renderFrame is sent at most once per bind.
     */
    public boolean pushSuccessReported = false;
    public long firstFrameTime = 0;

    /**
     * A background loop that wakes about 15 times a second and keeps a shared frame buffer of the
     * encode size allocated.
     */
    public class SoftCodecThread extends Thread {
        /**
         * Set by stopRecord, which then joins the thread; the loop checks it once per pass, so
         * stopping can wait up to one sleep period.
         */
        public boolean quit = false;

        public SoftCodecThread(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            while (!Thread.interrupted() && !quit) {
                // 1000/15 is integer division, so each pass sleeps 66 ms; an interrupt during
                // sleep clears the interrupt flag and the loop keeps going until quit is set.
                try { Thread.sleep(1000/15);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The buffer is allocated only while the shared field is null, so later passes
                // reuse it; for example a 1280 by 720 encode size gives 1,382,400 bytes.
                if (CodecConfig.pendingData == null) {
                    LiveConfig config = TxPushFilter.this.config;
                    // one YUV420 frame of the encode size
                    CodecConfig.pendingData = new byte[config.encodeWidth * config.encodeHeight * 3 / 2];
                }
                ByteBuffer.wrap(CodecConfig.pendingData);

                System.currentTimeMillis();
            }
        }
    }

    /**
     * Takes the room id as text and also keeps its numeric form; session state and stats come from
     * initSession before cameraConfig is stored.
     */
    public TxPushFilter(Context context, CameraEvent cameraEvent, CameraInfo cameraInfo, CameraConfig cameraConfig, String roomIdText) {
        super(context);
        new ObjectFactory<>();
        ByteBuffer.allocate(8192);
        this.roomIdText = roomIdText;
        try {
            // A value such as "abc" throws NumberFormatException, which is caught, so roomId stays
            // 0L while roomIdText keeps the text.
            this.roomId = Long.parseLong(roomIdText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        initSession(cameraEvent, cameraInfo, cameraConfig);
        this.cameraConfig = cameraConfig;
    }

    /**
     * Leaves roomIdText null and roomId 0, so a room manager created later by bindEglContext gets
     * room id 0.
     */
    public TxPushFilter(Context context, CameraEvent cameraEvent, CameraInfo cameraInfo, CameraConfig cameraConfig) {
        super(context);
        new ObjectFactory<>();
        ByteBuffer.allocate(8192);
        new CongressUtil();
        initSession(cameraEvent, cameraInfo, cameraConfig);
        this.cameraConfig = cameraConfig;
    }

    @Override
    public StreamState getFilter() {
        return this;
    }

    /**
     * Records whether publishing is enabled and its target, so bindEglContext can apply the state
     * again once the room exists.
     */
    public void setPublishState(boolean enable, String path) {
        publishEnabled = enable;
        publishTarget = path;

        Logger.debug("TxPushFilter", publishEnabled + "/" + path);

        if (publishEnabled) {
            RoomManager instance = RoomManagerHolder.getInstance().room;
            if (instance != null) {
                LiveRoomEngine engine = instance.engine;
            }
        }

    }

    /**
     * Runs the full teardown of stopRecord when the room connection drops.
     */
    @Override
    public void onDisconnected() {
        Logger.debug( "TxPushFilter", "");
        stopRecord();
    }

    @Override
    public void onRoomQuit(String roomid, int error, String message) {
    }

    @Override
    public boolean isRecording() {
        return audioRecording;
    }

    @Override
    public void startAudioRecord() {
        audioRecording = true;
    }

    @Override
    public void stopAudioRecord() {
        audioRecording = false;
    }

    public void setFrameIndex(int index) {
        this.frameIndex = index;
    }

    /**
     * No surface is provided; frames arrive as textures through newTextureReady.
     */
    @Override
    public Surface getSurface() {
        return null;
    }

    /**
     * Turns the flag into a mic mute on the engine (enabled false mutes); nothing happens without
     * a room or an engine, and the flag is not stored here.
     */
    public void enableLocalAudio(boolean enabled) {
        if (RoomManagerHolder.getInstance().room != null) {
            LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
            if (engine != null) {
                engine.setMicMute(!enabled);
            }
        }
    }

    /**
     * Builds a bracketed, comma-separated list of each audience record's report; for example two
     * records give "[r1,r2]" and none gives "[(0)]".
     */
    public final String getUidListString() {
        StringBuilder builder = new StringBuilder().append("[");
        if (debugMode) {
            CameraConfig cameraConfig = this.cameraConfig;
            int width = cameraConfig.outputWidth;
            int height = cameraConfig.outputHeight;
            int quality = cameraConfig.quality;
        }
        int count = 0;
        for (Map.Entry<Long, BitrateCalculator> entry : uidToAudience.entrySet()) {
            BitrateCalculator value = entry.getValue();
            if (count != 0) {
                builder.append(",");
            }
            builder.append(value.buildReport());
            count++;
        }
        if (count == 0) {
            builder.append("(0)");
        }
        return builder.append("]").toString();
    }

    /**
     * Stores the text under lock and sends the fallback instead when one is set; unlike
     * setSeiPayload it does not push custom data bytes.
     */
    @Override
    public void setSei(String sei) {
        Logger.info("dev", "setSei" + seiFallback);

        synchronized (lock) {
            this.sei = sei;

            if(TextUtils.isEmpty(seiFallback)) {
                sendSeiMessage(sei);

            }else {
                sendSeiMessage(seiFallback);
            }

        }
    }

    /**
     * Negative input is clamped to 0; for example 0.5 stores 0.65 as the scale and in the stats,
     * while the engine speaker volume and engineSpeakerVolume both get 0.5.
     */
    public void setVolumeScale(float volumeScale) {
        if(volumeScale <= 0){
            volumeScale = 0;
        }
        this.volumeScale = 1.3f * volumeScale;
        stats.volume = this.volumeScale;
        this.engineSpeakerVolume = volumeScale;

        RoomManager roomManager = RoomManagerHolder.getInstance().room;
        if(roomManager != null){
            LiveRoomEngine engine = roomManager.engine;
            if (engine != null) {
                engine.setSpeakerVolume(volumeScale);
            }
        }

    }

    /**
     * Only the mix value reaches the engine, as the mic volume; display is not used.
     */
    @Override
    public void setAudioVolume(int mix, int display) {
        RoomManager roomManager = RoomManagerHolder.getInstance().room;
        if(roomManager != null){
            LiveRoomEngine engine = roomManager.engine;
            if (engine != null) {
                engine.setMicVolume(mix);
            }
        }
    }

    /**
     * Accepts every audio frame by returning true.
     */
    @Override
    public boolean onAudioFrame(ByteBuffer buffer) {
        long now = System.currentTimeMillis();
        return true;
    }

    /**
     * The object must be a MediaEncoder or InvalidParameterException is thrown; null also fails
     * the instanceof check, so execution reaches the body only with a non-null encoder.
     */
    @Override
    public void setSurroundMusic(PlayerControl playerControl) {

        this.playerControl = playerControl;
        if (!(playerControl instanceof MediaEncoder)) {
            throw new InvalidParameterException("ISurroundMusic must implement by ExtAudioWrapper");
        }
        // Initialises the encoder, installs a callback that reports streamer type 2 and ignores
        // start and failure, then sets mode 1.
        if (playerControl != null) {
            ((MediaEncoder) playerControl).initialize();

            ((MediaEncoder) this.playerControl).callback = new MediaEncoder.StreamerCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFail(String str) {
                }

                @Override
                public int getStreamerType() {
                    return 2;
                }
            };

            ((MediaEncoder) this.playerControl).setMode(1);
        }
    }

    @Override
    public void setStatListener(PlayerEngine listener) {
        this.statListener = listener;
    }

    @Override
    public long getMuxTime() {
        return 0;
    }

    /**
     * Sets up one push or pull session; it only acts with a non-null config while pushState is not
     * 1, and the superclass is bound with a null EGL context.
     */
    @Override
    public void bindEglContext(CameraConfig cameraConfig, EGLContext eglContext) {
        if (cameraConfig != null && pushState != 1) {

            Logger.debug( "TxPushFilter", "");
            super.bindEglContext(cameraConfig, null);

            this.cameraConfig = cameraConfig;
            if(cameraConfig.softEncode && !paused && !this.noVideo && this.softCodecThread == null) {
                this.softCodecThread = new SoftCodecThread("live-media-aFFrame");
                this.softCodecThread.start();
            }

            // A config that is not a LiveConfig throws here, before any stats or room setup.
            if (!(this.cameraConfig instanceof LiveConfig)) {
                throw new InvalidParameterException("Parameters error");

            } else {
                Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE->TX", new StringBuilder().append("videoWidth:").append(this.cameraConfig.videoWidth).append(",videoHeight:").append(this.cameraConfig.videoHeight).append(",visualWidth:").append(this.cameraConfig.visualWidth).append(",visualHeight:").append(this.cameraConfig.visualHeight).append(",encodeWidth:").append(this.cameraConfig.encodeWidth).append(",encodeHeight:").append(this.cameraConfig.encodeHeight).append(",videoBitrate:").append(this.cameraConfig.videoBitrate).append(",audioBitrate:").append(this.cameraConfig.audioBitrate).append(",videoFPS:").append(this.cameraConfig.previewFps).append(",codecFPS:").append(this.cameraConfig.minFps).append(",mergeCanvasWidth:").append(((LiveConfig)this.cameraConfig).mergeWidth).append(",mergeCanvasHeight:").append(((LiveConfig)this.cameraConfig).mergeHeight).append(",codecFPS:").append(this.cameraConfig.minFps).append(",isHard:").append(this.cameraConfig.hardEncode).toString());
                this.config = (LiveConfig)this.cameraConfig;
                DeviceStats.getInstance().start();
                this.stats.pushUrl = this.cameraConfig.pushUrl;
                this.stats.userId = this.config.localUid;
                this.stats.userName = this.config.localName;
                this.stats.configBitrate = this.config.videoBitrate;
                // The audio bitrate in the stats is always recorded as 64000, whatever the config
                // holds.
                this.stats.audioBitrate = 64000L;
                this.stats.startTime = System.currentTimeMillis();
                this.stats.portrait = this.cameraConfig.isPortrait ? 1L : 0L;
                this.stats.softEncode = this.cameraConfig.softEncode ? 1L : 0L;
                this.stats.role = this.role;
                // The provider label depends on the role, and for role 1 also on whether
                // getCodecName returns "M" (merging or no config) or "S".
                if (this.stats.role == 1L) {
                    String providerName = "TencentMaster";
                    if(!"M".equals(this.getCodecName())) {
                        providerName = "TencentSlaver";
                    }

                    this.stats.providerName = providerName;
                } else {
                    this.stats.providerName = "TencentAudience";
                }

                this.surroundMixer = new SurroundMixer();
                if(cameraEvent != null ) {
                    this.eglContext = this.cameraEvent.getEglContext();
                }

                // Resets the per-session publish counters so the thresholds in renderFrame start
                // over for this bind.
                this.rtmpReady = false;
                this.pushSuccessReported = false;
                this.frameCount = 0;
                this.firstFrameTime = 0;

                AdaptConfig adaptConfig = AdaptConfig.InstanceHolder.instance;
                int errno = adaptConfig.lastError;


                synchronized (this.lock){
                    int videoSize = this.config.videoBitrate;

                    RoomManagerHolder mgr = RoomManagerHolder.getInstance();
                    Context ctx = this.getAppContext();
                    long roomId = this.roomId;
                    long userId = this.config.localUid;
                    // A room manager is created only while the holder is not initialised;
                    // stopRecord clears that flag so the next bind creates a new one.
                    if (!mgr.isInit) {
                        mgr.room = new RoomManager(ctx, roomId, userId);
                        mgr.isInit = true;
                    }


                    // Applies flags that may have been set before the room existed, so the engine
                    // matches them from the start.
                    this.setVideoEnabled(this.videoEnabled);

                    // Fills the transcoding config: for example 1,500,000 bps becomes 1500 kbps,
                    // GOP 1, no B-frames, and codec type 2 with stabilization or 1 without.
                    if (RoomManagerHolder.getInstance().room != null) {
                        LiveRoomTranscodingConfig info = RoomManagerHolder.getInstance().room.config;
                        info.videoWidth = this.cameraConfig.mergeWidth;
                        info.videoHeight = this.cameraConfig.mergeHeight;
                        info.videoFramerate = this.cameraConfig.previewFps;
                        info.videoGOP = 1;
                        info.videoBitrate = this.cameraConfig.videoBitrate/1000;
                        info.videoCodecType = this.cameraConfig.stabilization ? 2 : 1;
                        info.enableBFrame = false;

                    }
                    this.enableLocalAudio(this.localAudioEnabled);
                    if (this.publishEnabled) {
                        this.setPublishState(this.publishEnabled, this.publishTarget);
                    }

                    // Registers this object so room callbacks such as onRoomEntered, onEvent and
                    // onUserAudioInfo reach it.
                    RoomManagerHolder.getInstance().room.callbacks.listener = this;

                    this.stats.startTime = System.currentTimeMillis();


                    // Passes the local name, uid and extra string from the config; startPushing
                    // does little unless extraInfo is set.
                    this.startPushing(this.config.localName, this.config.localUid, this.config.extra);

                    RoomManager roomManager = RoomManagerHolder.getInstance().room;
                    // Converts engine volume reports into weight arrays for the audio handlers.
                    VolumeListener volumeListener = new VolumeListener() {
                        @Override
                        public void onVolumeChanged(List<TimedVolume> volumes) {
                            int size = 0;
                            AudioVolumeWeight[] weights;

                            // Each report becomes one weight in list order, so size ends equal to
                            // the list length.
                            if (volumes.size() > 0) {
                                weights = new AudioVolumeWeight[volumes.size()];
                                for (TimedVolume info : volumes) {
                                    AudioVolumeWeight item = new AudioVolumeWeight();
                                    // The user id is narrowed to int, so ids above the int range
                                    // wrap.
                                    item.uid = (int) info.userId;
                                    item.volume = info.volume;
                                    weights[size++] = item;
                                }
                            } else {
                                // An empty report becomes a single weight for the local uid with
                                // volume 0, so handlers always receive at least one entry.
                                weights = new AudioVolumeWeight[1];
                                AudioVolumeWeight item = new AudioVolumeWeight();
                                item.uid = config.localUid;
                                item.volume = 0;
                                weights[size++] = item;
                            }

                            if (audioHandler != null) {
                                audioHandler.onAudioVolumeIndication(weights, size);
                            }

                            if (audioHandlerEx != null) {
                                audioHandlerEx.onAudioVolumeIndication(weights, size);
                            }
                        }
                    };

                    if (roomManager.engine != null) {
                        roomManager.engine.setVolumeListener(volumeListener);
                    }
                }

                // Marks the session as set up, so later binds are skipped until stopRecord resets
                // it.
                this.pushState = 1;
                this.stats.sdkVersion = LiveRoomEngine.version();
                SampleFlag.trace("startRecord");
                AdaptConfig adaptConfig2 = AdaptConfig.InstanceHolder.instance;
                // Logging is turned on only when connectTimeout is exactly 1, and off otherwise.
                adaptConfig2.logEnabled = adaptConfig2.connectTimeout == 1 ? 1 : 0;
                SampleFlag.trace("mrCoreParameters", 1 == AdaptConfig.InstanceHolder.instance.connectTimeout);

            }
        }
    }

    /**
     * Stores the texture and renders it at once, on the thread that delivered it.
     */
    @Override
    public void newTextureReady(int texture_in, TextureSource source, boolean flag) {
        Logger.info("dev", "newTextureReady");

        this.texture_in = texture_in;
        this.renderFrame();
    }

    public void setBusinessType(int businessType) {
        SampleFlag.trace("setBusinessType", businessType);
        stats.businessType = businessType;
    }
    /**
     * Turns a JSON layout string into mix users and a canvas description, then applies them to the
     * engine's transcoding config.
     */
    public void sendSeiMessage(String seiBody) {
        String seiInsert = seiBody;
        if (this.config == null) {
            return;
        } else if (seiBody == null || this.cameraConfig == null || this.selfSeiItem == null || RoomManagerHolder.getInstance().room == null) {
            return;
        } else if (!stats.joined) {
            return;
        } else if (this.sei == null) {
            return;
        } else if (sei.isEmpty()) {
            return;
        }

        LiveRoomTranscodingConfig info = RoomManagerHolder.getInstance().room.config;
        // The canvas is the merge size when merging, swapped when both landscape and portrait
        // flags are set, otherwise the video size; for example merge 720 by 1280 with both flags
        // gives 1280 by 720.
        if (config.mergeWidth > 0) {
            info.videoWidth = config.mergeWidth;
            info.videoHeight = config.mergeHeight;
            if (config.isLandscape && config.isPortrait) {
                info.videoWidth = config.mergeHeight;
                info.videoHeight = config.mergeWidth;

            }
        } else {
            info.videoWidth = config.videoWidth;
            info.videoHeight = config.videoHeight;
        }

        // The raw `sei` field, not the rewritten body, becomes the background value; its bytes are
        // sent later as the second payload of the layout task.
        info.backgroundPicUrl = sei;

        // This is the room's shared list that onRoomEntered also made info.mixUsers, so clearing
        // it empties the live mix until it is rebuilt below.
        ArrayList<LiveRoomMixUser> items = RoomManagerHolder.getInstance().room.audioStreams;
        items.clear();

        String finalSeiJson = null;
        // The local entry takes the encode size, swapped in the same way as the canvas.
        if (this.config.isLandscape && this.config.isPortrait) {
            selfSeiItem.width = config.encodeHeight;
            selfSeiItem.height = config.encodeWidth;
        } else {
            selfSeiItem.width = config.encodeWidth;
            selfSeiItem.height = config.encodeHeight;
        }

        items.add(selfSeiItem);

        JSONObject root = null;
        try {
            // A body that parses as JSON gets its "ts" replaced with the current timestamp; a body
            // that does not parse is passed on as is and then fails the parse below, so the update
            // is abandoned.
            root = new JSONObject(seiBody);
            if (root.has("ts")) {
                root.remove("ts");
            }
            root.put("ts", currentTimestamp());

        } catch (JSONException e) {
            root = null;
        }

        String json = root != null ? root.toString() : seiInsert;
        try {
            root = new JSONObject(json);
            // A missing or empty "mid" ends the update, and so does the absence of both "conf" and
            // "has"; "conf" wins when both are present.
            String mid = root.has("mid") ? root.getString("mid") : "";

            if (TextUtils.isEmpty(mid)) {
                return;
            }

            if (!root.has("conf") && !root.has("has")) {
                return;
            }

            JSONArray conf = root.has("conf") ? root.getJSONArray("conf") : root.getJSONArray("has");

            if (conf != null && conf.length() > 0) {
                // Opens the canvas JSON with the computed width and height; it stays null when the
                // array is empty, so no layout is posted then.
                finalSeiJson = "{ \"canvas\":{ \"w\":"+ info.videoWidth +",\"h\":"+ info.videoHeight +",\"conf\":[";

                // Remote users get z-orders 2, 3 and so on in array order; the local user always
                // gets 1.
                int priority = 2;

                // A non-numeric "id", "x", "y", "w" or "h" throws JSONException, which abandons
                // the whole update after the list has been partly rebuilt.
                for (int i = 0; i < conf.length(); i++) {
                    JSONObject item = (JSONObject) conf.get(i);
                    LiveRoomMixUser user = new LiveRoomMixUser();

                    if (item != null && item.has("id")) {
                        item.getString("id");
                        user.userId = (long) item.getLong("id");
                    }

                    if (item != null && item.has("x")) {
                        // Positions are fractions of the canvas and are truncated, while sizes are
                        // rounded; for example x 0.25 on a 1280 canvas gives 320, and w 0.333
                        // gives 426.74 and then 426.
                        user.x = (int) (item.getDouble("x") * info.videoWidth);
                    }

                    if (item != null && item.has("y")) {
                        user.y = (int) (item.getDouble("y") * info.videoHeight);
                    }

                    if (item != null && item.has("w")) {
                        user.width = (int) ((item.getDouble("w") * info.videoWidth) + 0.5);
                    }

                    if (item != null && item.has("h")) {
                        user.height = (int) ((item.getDouble("h") * info.videoHeight) + 0.5);
                    }

                    if (item != null) {
                        item.has("z");
                    }

                    if (item != null && item.has("alpha")) {
                        item.getDouble("alpha");
                    }

                    if (item != null && item.has("renderMode")) {
                        item.getString("renderMode");
                    }

                    // Remote entries take customName or the local name; an entry with the local
                    // uid replaces the default local item, keeping its id and name but taking the
                    // new geometry.
                    if (user.userId != selfSeiItem.userId) {
                        if (useCustomName) {
                            user.userName = customName;
                        } else {
                            user.userName = selfSeiItem.userName;
                        }

                        user.zOrder = priority++;
                        items.add(user);

                    } else {
                        items.remove(selfSeiItem);
                        user.zOrder = 1;
                        user.userId = selfSeiItem.userId;
                        user.userName = selfSeiItem.userName;
                        items.add(user);
                    }

                    // Entries are separated by commas inside the bracket.
                    finalSeiJson = finalSeiJson + (i > 0 ? "," : "") + "{\"id\":" + user.userId + ",\"x\":" + user.x + ",\"y\":" + user.y + ",\"width\":" + user.width + ",\"height\":" + user.height +"}";

                }
            }

            // Closes the conf array and both objects; for example one entry gives
            // {"canvas":{"w":1280,"h":720,"conf":[{"id":5,"x":0,"y":0,"width":640,"height":720}]}}.
            if (finalSeiJson != null) {
                finalSeiJson = finalSeiJson + "]}}";
            }
            info.mixUsers = items;


        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }


        if (RoomManagerHolder.getInstance().room != null) {

            // The layout JSON bytes, the SEI bytes and the local uid are posted to the main thread
            // only when a layout handler is set; the transcoding config is sent to the engine
            // either way.
            if (info.mixUsers != null && stats.joined) {
                if (finalSeiJson != null) {

                    byte[] builder = finalSeiJson.getBytes();
                    byte[] sei = null;
                    sei = info.backgroundPicUrl.getBytes();
                    long version = this.config.localUid;
                    if (layoutHandler != null && mainHandler != null) {
                        mainHandler.post(new GroupRealLayoutTask(this, builder, sei, version));
                    }
                }

                RoomManager manager = RoomManagerHolder.getInstance().room;
                LiveRoomEngine engine = manager.engine;
                if (engine != null) {
                    info.toString();
                    engine.setTranscodingConfig(info);
                }

            }
        }

    }

    /**
     * Runs once per session: while publishTime is 0 it logs, notifies the camera info with code
     * 8196 and stamps publishTime, which blocks any repeat.
     */
    public final void startPushStreamPrepare() {

        if (this.stats.publishTime == 0L) {
            Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE->TX", "TX_PUBLISHING");
            ((EngineSettings)this.cameraInfo).notifyEvent(8196, 0, 0, this);
            this.stats.publishTime = System.currentTimeMillis();

        }
    }

    /**
     * The first argument is the fallback and the second becomes `sei`, which is why callers replay
     * with (seiFallback, sei); the fallback wins when non-empty, and the chosen text is sent both
     * as a layout and as custom data.
     */
    public void setSeiPayload(String sei, String sei2) {
        synchronized (this.lock) {
            this.sei = sei2;
            this.seiFallback = sei;
            if(TextUtils.isEmpty(sei)) {
                this.sendSeiMessage(this.sei);
                this.pushSeiBytes(this.sei);

            }else {
                this.sendSeiMessage(this.seiFallback);
                this.pushSeiBytes(this.seiFallback);
            }
        }
    }

    /**
     * Sends the current texture to the room and drives the publish preparation and success reports
     * from the count of rendered frames.
     */
    @Override
    public void renderFrame() {

        if(eglContext == null && cameraEvent != null) {
            this.eglContext =  this.cameraEvent.getEglContext();
        }

        // Nothing happens for texture 0 or while paused, so paused frames neither reach the room
        // nor advance frameCount.
        if (this.texture_in != 0) {

            if (!paused){
                synchronized (this.lock) {
                    if (RoomManagerHolder.getInstance().room != null) {
                        // Width and height are swapped when both orientation flags are set; the
                        // rotation value 180 is always passed.
                        if(this.config.isLandscape && this.config.isPortrait) {
                            RoomManagerHolder.getInstance().room.sendMessage(texture_in, this.config.encodeHeight, this.config.encodeWidth, 180, eglContext);

                        }else {
                            RoomManagerHolder.getInstance().room.sendMessage(texture_in, this.config.encodeWidth, this.config.encodeHeight, 180, eglContext);

                        }
                    }

                }
                // The frame is counted even when no room exists, since the counter is outside the
                // room check.
                frameCount ++ ;

                // At 15 fps, 30 frames take about 2 seconds; when muted the preparation runs on
                // the first frame, and firstFrameTime starts the 5 second fallback clock.
                if (frameCount >= 30 || muted) {
                    this.startPushStreamPrepare();
                    if (firstFrameTime <= 0) {
                        firstFrameTime = System.currentTimeMillis();
                    }
                }

                // Success is reported once: either when rtmpReady is set and 120 frames are
                // reached, or 5 seconds after firstFrameTime, whichever comes first.
                if (!pushSuccessReported && rtmpReady && frameCount >= 120) {
                    Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE->TX", "TX 推流成功 TX_RTMP_PUBLISHED");
                    pushSuccessReported = true;
                    ((EngineSettings) cameraInfo).notifyEvent(4104, 0, 0, this);
                }
                if (!pushSuccessReported && firstFrameTime > 0 && System.currentTimeMillis() - firstFrameTime > 5000) {
                    pushSuccessReported = true;
                    ((EngineSettings) cameraInfo).notifyEvent(4104, 0, 0, this);
                }
            }
        }
    }

    @Override
    public void initEglContext(CameraConfig camera, EGLContext context) {
    }

    @Override
    public boolean isPushing() {
        return pushing;
    }

    /**
     * Ends the session in order: stops SEI pushes, stops push or pull by role, stops the soft
     * codec thread and effects, tears down the engine under lock, then releases local resources
     * and notifies the camera info with code 8193.
     */
    @Override
    public void stopRecord() {

        Logger.debug( "TxPushFilter", "");

        SampleFlag.trace("stopRecord");
        Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE->TX", "TXPushFilter stopRecord");

        // Cancelled first so the timer cannot push SEI while the engine is being destroyed.
        if(this.seiTimer != null) {
            this.seiTimer.cancel();
            this.seiTimer = null;
        }

        this.running = false;
        // Resetting pushState lets the next bindEglContext set up a new session.
        this.pushState = 0;
        super.stopRecord();
        if(this.stats.role == 1L) {
            this.stopPushStream();

        }else {
            this.stopPullStream();

        }

        // Signals the loop and waits for it to end; if this thread is interrupted while waiting,
        // it interrupts the worker instead and drops the reference.
        if(this.softCodecThread != null) {
            SoftCodecThread thread = this.softCodecThread;
            thread.quit = true;
            Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE", "SoftCodecThread quit");

            try {
                thread.join();

            } catch (InterruptedException e) {
                thread.interrupt();

            }

            this.softCodecThread = null;
        }

        this.stopSurroundMusic();

        if(mainHandler != null && pendingTask != null) {
            mainHandler.removeCallbacks(pendingTask);
        }

        Logger.debug( "TxPushFilter", "");

        Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE->TX", "TXPushFilter release");
        SampleFlag.trace("release");
        this.running = false;

        synchronized(this.lock) {

            // The engine is stopped step by step and its listeners detached before destroy, and
            // the field is nulled so later calls see no engine.
            if (RoomManagerHolder.getInstance().room != null) {

                LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
                if (engine != null) {
                    engine.stopPreview();
                }
                engine = RoomManagerHolder.getInstance().room.engine;
                if (engine != null) {
                    engine.stopMicCapture();
                }
                engine = RoomManagerHolder.getInstance().room.engine;
                if (engine != null) {
                    engine.setVolumeListener(null);
                }

                RoomManagerHolder.getInstance().room.callbacks.listener = null;

                engine = RoomManagerHolder.getInstance().room.engine;
                if (engine != null) {
                    engine.pause();
                }

                RoomManager roomManager = RoomManagerHolder.getInstance().room;
                if (roomManager.engine != null) {
                    roomManager.engine.destroy();
                    roomManager.engine = null;
                }

                // Clearing the holder and its init flag makes the next bind create a new room
                // manager.
                RoomManagerHolder holder = RoomManagerHolder.getInstance();
                if (holder.isInit) {
                    RoomManagerHolder.instance = null;
                    holder.room = null;
                    holder.isInit = false;
                }
            }

        }

        super.releaseResources();
        DeviceStats.getInstance().stop();

        if(this.memberInfoMap != null && !this.memberInfoMap.isEmpty()) {
            Logger.warn("TxPushFilter", new StringBuilder().append("stopRecord memberInfoMap ").append(this.memberInfoMap.size()).toString());
            this.memberInfoMap.clear();
        }

        if(this.memberViewMap != null && !this.memberViewMap.isEmpty()) {
            this.memberViewMap.clear();
        }

        if(this.uidToAudience != null && !this.uidToAudience.isEmpty()) {
            this.uidToAudience.clear();
        }

        if (this.surroundMixer != null) {
            this.surroundMixer.release();
            this.surroundMixer = null;
        }

        // The encoder is configured again with a 2048 buffer and the session's audio rate and
        // channels, then its options are cleared and the reference dropped.
        if (playerControl != null) {
            LiveConfig config = this.config;
            ((MediaEncoder) playerControl).configure(2048, config.audioSampleRate, config.audioChannels, "Nimbus");
            playerControl.setAudioOption(null);
            playerControl.setPlaySource(null);
            playerControl.setVideoOption(null);
            playerControl = null;
        }

        super.releaseResources();
        DeviceStats.getInstance().stop();

        if(this.memberInfoMap != null && !this.memberInfoMap.isEmpty()) {
            Logger.warn("TxPushFilter", new StringBuilder().append("stopRecord memberInfoMap ").append(this.memberInfoMap.size()).toString());
            this.memberInfoMap.clear();
        }

        if(this.memberViewMap != null && !this.memberViewMap.isEmpty()) {
            this.memberViewMap.clear();
        }

        if(this.uidToAudience != null && !this.uidToAudience.isEmpty()) {
            this.uidToAudience.clear();
        }

        this.state = PlayState.STOP;
        ((EngineSettings)this.cameraInfo).notifyEvent(8193, 0, 0, this);
        // Emptied so that the next configLiveTranscoding call sends its target again.
        this.lastConfigPath = "";

        Log2.getInstance().write("TxPushFilter", "stopRecordOK!!!!!!!!!!!!!!!!!!!!");
    }

    /**
     * Pull roles report only the audience list; role 1 also fills the frame size, source canvas,
     * frame count, mode and output rate, for example 300 kB giving 307200.
     */
    @Override
    public void reportStats() {

        if(this.stats.role != 1L) {
            this.stats.uidList = this.getUidListString();
            SampleFlag.reportPullStats();

        }else {
            this.stats.videoWidth = this.getVideoWidth();
            this.stats.videoHeight = this.getEncodeHeight();
            this.stats.srcWidth = this.cameraConfig.canvasWidth;
            this.stats.srcHeight = this.cameraConfig.canvasHeight;
            this.stats.frameCount = this.frameCount;
            this.stats.uidList = this.getUidListString();
            // Video counts as stopped when there is no video or the filter is paused; being muted
            // is not part of this flag.
            this.stats.videoStopped = this.noVideo || this.paused ? 1 : 0;
            this.stats.mode = this.getCodecName();
            this.stats.outputRate = this.outputKb * 1024;
            this.stats.totalGap = this.cameraConfig.stabilization ? 2L : 0L;
            SampleFlag.reportPushStats();
        }

    }

    /**
     * The flag is inverted twice, so the engine receives the same boolean; nothing changes without
     * a room or engine, and 1 is always returned.
     */
    public int setVideoEnabled(boolean enabled) {

        videoEnabled = enabled;
        if (RoomManagerHolder.getInstance().room != null) {
            int value = !videoEnabled ? 1 : 0;

            LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
            if (engine != null) {
                engine.setVideoEnabled(value == 0);
            }
        }

        return 1;
    }

    /**
     * Casting to LiveConfig throws ClassCastException for other config types.
     */
    @Override
    public void setParameters(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
        this.config = (LiveConfig)cameraConfig;
    }

    /**
     * Apart from the bitrate stat, nothing happens unless extraInfo is set; the frame rate
     * defaults to 15 when the config has 0, and the encode scale is 2 with stabilization or 1
     * without.
     */
    public final void startPushing(String rtmpPath, int uid, String playUrl) {
        Logger.debug( "TxPushFilter", rtmpPath + "/" + uid);

        this.streamExtra = playUrl;
        this.stats.videoKbps = this.config.videoBitrate / 1000;
        if (this.extraInfo != null) {

            int fps = this.config.fps == 0 ? 15 : this.config.fps;

            if(this.config.mergeWidth > 0){
                this.configLiveTranscoding(this.config.hasMerge, this.config.pushUrl);

            }else {

                this.configLiveTranscoding(this.config.hasMerge, this.config.pushUrl);

            }

            int encScale = 0;
            encScale = this.cameraConfig.stabilization ? 0x02 : 0x01;

            // Role 2 switches the engine to role 0 and sends with type 2; every other role first
            // applies output size, minimum fps and quality and sends with type 1.
            if (this.role == 2) {

                LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
                if (engine != null) {
                    engine.switchRole(0);
                }

                // extraInfo is encoded with the platform default charset.
                RoomManagerHolder.getInstance().room.sendAudio(this.roomId, this.config.localUid,
                        rtmpPath, -1,
                        this.extraInfo.getBytes(), 2,
                        this.config.hasMerge,
                        this.config.videoBitrate,
                        this.streamExtra,
                        this.codecFps,
                        fps,
                        encScale);

            } else {

                LiveSize outputSize = new LiveSize(this.config.outputWidth, this.config.outputHeight);
                LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
                if (engine != null) {
                    engine.setVideoEncodeParams(debugMode, outputSize, config.minFps, config.quality);
                }
                RoomManagerHolder.getInstance().room.sendAudio(this.roomId, this.config.localUid,
                        rtmpPath, -1,
                        this.extraInfo.getBytes(), 1,
                        this.config.hasMerge,
                        this.config.videoBitrate,
                        this.streamExtra,
                        this.codecFps,
                        fps,
                        encScale);
            }

        }
    }

    @Override
    public String formatStat(int index, int pos, Object map) {
        return "";
    }

    /**
     * A non-zero error goes only to onPushError; a successful join marks the stats joined, which
     * sendSeiMessage needs, and records the time since startTime, for example 850 ms.
     */
    @Override
    public void onRoomEntered(String roomid, int error, String message) {

        Logger.debug( "TxPushFilter", " roomid " + roomid );
        Log2 log= Log2.getInstance();
        log.write("Pipeline_Normal_pip->PIPLINE->TX", new StringBuilder().append("onRoomEntered bitrate:").append(config.encodeWidth).append("<>").append(config.encodeHeight).append("<>").append(config.videoBitrate).append("<mergecanvasWidth>").append(config.mergeWidth).toString());
        SampleFlag.trace("onRoomEntered", roomid, error, message);
        if (error != 0) {
            this.onPushError(error);

        }else {
            state = PlayState.START;
            this.stats.joined = true;
            this.stats.enterRoomCost = System.currentTimeMillis() - this.stats.startTime;

            // When merging, the mix list starts with one local entry at the origin with the encode
            // size and z-order 1, which sendSeiMessage later reuses as the default local item.
            if(this.config.hasMerge) {

                if (RoomManagerHolder.getInstance().room == null) {
                    return;
                }

                final LiveRoomTranscodingConfig info = RoomManagerHolder.getInstance().room.config;

                ArrayList<LiveRoomMixUser> mixList = RoomManagerHolder.getInstance().room.audioStreams;
                mixList.clear();
                LiveRoomMixUser item = new LiveRoomMixUser();
                item.x = 0;
                item.y = 0;
                item.width = config.encodeWidth;
                item.height = config.encodeHeight;
                item.zOrder = 1;
                item.userId = config.localUid;
                item.userName = config.localName;
                this.selfSeiItem = item;

                mixList.add(item);

                info.mixUsers = mixList;

                // The timer is created once per session; it first runs after 100 ms and then every
                // 1000 ms, pushing `sei` while it is non-empty.
                if (seiTimer == null) {
                    seiTimer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            if(!TextUtils.isEmpty(sei)) {
                                pushSeiBytes(sei);
                            }
                        }
                    };
                    seiTimer.schedule(task, 100, 1000);
                }



            }

            // Adds the custom stream and replays any stored SEI so the new stream gets the current
            // layout.
            if (useCustomName) {
                if (RoomManagerHolder.getInstance().room != null) {
                    LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
                    if (engine != null) {
                        engine.addStream(customName, customUid);
                    }

                    if (!(sei == null || sei.isEmpty())) {
                        setSeiPayload(seiFallback, sei);
                    }
                }
            }

            // Applies the unscaled speaker volume again, since setVolumeScale may have been called
            // before the engine existed.
            LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
            if (engine != null) {
                engine.setSpeakerVolume(this.engineSpeakerVolume);
            }
            // With no video or while muted, and a non-zero frameIndex, the publish preparation
            // runs now instead of waiting for rendered frames.
            if (noVideo || muted) {
                if (frameIndex != 0) {
                    startPushStreamPrepare();
                }
            }

            if (eventHandler != null) {
                eventHandler.onJoinChannelSuccess(roomid, config.localUid, 0);
            }

            ((EngineSettings)this.cameraInfo).notifyEvent(8192, 0, 0, this);

            // Only role 1 starts the push stream here; pull roles start from event 13011 in
            // onEvent.
            if(this.stats.role == 1L) {

                this.startPushStream();
            }

            this.onReady();
        }
    }

    /**
     * Binds the camera objects and config and stamps fixed stats values; the session tag is the
     * object's hash code, so each instance gets its own tag.
     */
    public final void initSession(CameraEvent cameraEvent, CameraInfo cameraInfo, CameraConfig playOption) {
        this.cameraEvent = cameraEvent;
        LiveConfig playOptionLive = (LiveConfig)playOption;
        this.config = playOptionLive;
        this.cameraInfo = cameraInfo;
        this.stats.sdkCode = 259L;
        this.stats.sessionTag = String.valueOf(this.hashCode());
        this.stats.platform = 1L;
        DeviceStats.getInstance().init(this.getAppContext());

        Logger.debug( "TxPushFilter", "2");

    }

    @Override
    public void setMute(boolean mute) {
        this.muted = mute;
    }

    /**
     * For example 1500 ms becomes 1, and values below 1000 become 0.
     */
    public void setPingInterval(int interval) {
        this.pingInterval = interval / 1000;
    }

    /**
     * Event 13011 records the first audio time once and starts push or pull by role; 13013 stores
     * a non-null message; 13001 clears the connection loss timer; all other codes, including
     * 13010, are only logged.
     */
    @Override
    public void onEvent(long frame, int error, String message) {
        Logger.debug("TxPushFilter", "id " + frame + " " + error + " [" + message + "]");
        if(error == 13011) {
            SampleFlag.trace("StartPlayAudioFrame", frame, message);

            if (stats.firstAudioCost == 0L) {
                stats.firstAudioCost = System.currentTimeMillis() - stats.startTime;
            }

            if(this.stats.role == 1L) {
                this.startPushStream();

            }else {
                SampleFlag.trace("pullStart_v3");
                // The pull starts only once per session and resets startTime, so the durations
                // measure from the start of the pull.
                if (!this.streamStarted) {
                    this.streamStarted = true;
                    this.stats.startTime = System.currentTimeMillis();
                    super.startPull();
                }
            }

        }else if(error == 13013) {

            if(message != null) {
                this.stats.eventMessage = message;
            }

        }else if(error != 13010) {

            if(error == 13001) {
                this.connectionLostSince = 0L;
            }
        }

    }

    /**
     * Only role 1 sends, and only with a room, an engine and a non-null message; the text goes as
     * its default charset bytes through sendCustomData.
     */
    @Override
    public void pushSeiBytes(String message) {
        if (this.role == 1 && RoomManagerHolder.getInstance().room != null) {
            LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
            if(engine != null && message != null) {
                byte[] data = message.getBytes();
                LiveRoomEngine core = engine;
                if (core != null) {
                    core.sendCustomData(data);
                }
            }
        }
    }

    /**
     * Splits one traffic report into the local user's send stats and the totals of the remote
     * users, and updates the audience records that already exist.
     */
    @Override
    public void onUserAudioInfo(String roomid, ArrayList<LiveRoomAudioInfo> data) {
        long videoTotalBytes = 0;
        long audioTotalBytes = 0;
        boolean audio = false;
        boolean video = true;

        for (final LiveRoomAudioInfo x : data) {

            Logger.debug( "TxPushFilter","roomid " + roomid + " Parameters.mUid " + this.config.localUid + " " + x.uid);

            // The local entry supplies jitter and round-trip time for getDelay and getWaitTime;
            // for example a previous 5000 bytes and now 6200 give a delta of 1200.
            if (x.uid == this.config.localUid) {
                this.extraWait = x.rtt;
                this.delay = x.jitter;

                this.stats.audioBytes = x.audioBytes;
                this.stats.videoBytes = x.videoBytes;
                this.sentBytes = x.videoBytes + x.audioBytes;
                this.stats.totalBytes = this.sentBytes;

                this.stats.networkQuality = x.networkQuality;

                this.stats.bitrate = x.bitrate;
                this.stats.videoKbps = x.level;

                this.stats.fps = x.fps;
                this.stats.outputRate = x.outputRate;
                this.stats.sampleRate = x.sampleRate;
                this.stats.channels = x.channels;
                this.stats.frameWidth = x.frameWidth;
                this.stats.frameHeight = x.frameHeight;

                this.deltaStats.selfBytes = (int) ((x.videoBytes + x.audioBytes) - this.lastStats.selfBytes);
                this.lastStats.selfBytes = (int) (x.videoBytes + x.audioBytes);

                Logger.debug( "TxPushFilter","1 videoTotalBytes " + x.videoBytes + " audioTotalBytes " + x.audioBytes);


            } else {
                // These running totals add the values of each report, so they grow across calls;
                // the getters narrow them to int.
                this.remoteVideoTotal = this.remoteVideoTotal + x.videoBytes;
                this.remoteAudioTotal = this.remoteAudioTotal + x.audioBytes;

                this.totalWriteBytes = this.totalWriteBytes + x.videoBytes + x.audioBytes;
                this.receivedBytes = this.totalWriteBytes;
                videoTotalBytes = videoTotalBytes + x.videoBytes;
                audioTotalBytes = audioTotalBytes + x.audioBytes;

                // Remote uids without a record are skipped, so getUidListString lists only uids
                // added elsewhere.
                BitrateCalculator item = this.uidToAudience.get(x.uid);
                if (item != null) {
                    item.bitrate = x.bitrate;
                    item.level = x.level;

                    item.fps = x.fps;
                    item.videoBytes = x.videoBytes;
                    item.audioBytes = x.audioBytes;
                    item.total = x.videoBytes + x.audioBytes;
                    item.latency = x.latency;
                    item.loss = x.loss;
                    item.rtt = x.rtt;
                    item.jitter = x.jitter;
                    item.totalCount = item.totalCount + x.count;
                    item.errors = x.errors;
                    item.count = x.count;
                    item.packets = x.packets;

                }

                // A single remote entry with a count of 0 is enough to clear the ready flag for
                // this report.
                if (x.count == 0) {
                    video = false;
                }

                Logger.debug( "TxPushFilter","2 videoTotalBytes " + x.videoBytes + " audioTotalBytes " + x.audioBytes);

                audio = true;
            }
        }

        // Delta of the remote totals since the previous report, then the new baseline. Example:
        // remote users with 400 and 600 bytes against a baseline of 900 give a delta of 100,
        // leaving a baseline of 1000.
        if (audio) {
            int bytes = (int) (videoTotalBytes+ audioTotalBytes);
            this.deltaStats.remoteBytes = bytes - this.lastStats.remoteBytes;
            this.lastStats.remoteBytes = bytes;
        }

        // The ready count grows only when at least one remote user was seen and none had a count
        // of 0.
        if(audio && video) {
            this.stats.remoteReadyCount++;
        }

        this.stats.remoteVideoBytes = videoTotalBytes;
        stats.remoteAudioBytes = audioTotalBytes;

        stats.remoteTotalBytes = videoTotalBytes + audioTotalBytes;

    }

    /**
     * The first loss warning starts a clock; a later warning 10 or more seconds on reports error
     * 10 and resets the clock, for example warnings at 0, 4 and 11 seconds report once, at 11.
     */
    @Override
    public void onWarning(long roomid, int error ,String message) {

        Logger.debug( "TxPushFilter", "");

        if (error == 12001) {
            Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE->TX", "onConnectionLost");

            if (connectionLostSince <= 0) {
                connectionLostSince = System.currentTimeMillis();

            } else if (System.currentTimeMillis() - connectionLostSince >= 10000L) {
                ((EngineSettings)this.cameraInfo).notifyEvent(8449, 10, 0, this);
                stats.errorCode = 10;
                this.triggerStatEvent(8449, 10);
                connectionLostSince = 0;
            }
        }
    }

    /**
     * Error 0 is ignored; every other code goes through onPushError.
     */
    @Override
    public void onError(int errno, String message) {
        if (errno == 0) {
            return;
        }

        SampleFlag.trace("onError", Integer.valueOf(errno), message);
        Logger.debug( "TxPushFilter", "====== onError:" + errno + ", errorMessage" + message);
        this.onPushError(errno);

    }

    @Override
    public void onKickedOut(String roomid, long playOption) {
        SampleFlag.trace("onKickOut", roomid, playOption);
    }

    @Override
    public void onAudioBuffer(ByteBuffer buffer) {
        long now = System.currentTimeMillis();
    }

    /**
     * The superclass runs first; a null config returns right after it, keeping the previous config
     * and EGL context.
     */
    @Override
    public void setVideoProfileEx(CameraEvent cameraEvent, CameraConfig cameraConfig) {
        Logger.debug("TxPushFilter", "");
        super.setVideoProfileEx(cameraEvent, cameraConfig);
        this.cameraEvent = cameraEvent;
        if (cameraConfig == null) {
            return;
        }
        if ((this.config = (LiveConfig) cameraConfig) != null) {
            Logger.debug("TxPushFilter", new StringBuilder().append("setVideoProfileEx1 bitrate:").append(config.encodeWidth).append("<>").append(config.encodeHeight).append("<>").append(config.videoBitrate).append("<mergecanvasWidth>").append(config.mergeWidth).toString());
            // The bitrate goes to the engine in kbps, for example 800000 becomes 800, and only
            // when video is on and a room exists.
            if (!noVideo && RoomManagerHolder.getInstance().room != null) {
                int videoBitrate = config.videoBitrate;
                LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
                if (engine != null) {
                    engine.setVideoBitrate(null, videoBitrate / 1000);
                }
            }
        }
        if (this.cameraEvent != null) {
            this.eglContext = this.cameraEvent.getEglContext();
        }
        Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE->TX", new StringBuilder().append("videoWidth:").append(this.cameraConfig.videoWidth).append(",videoHeight:").append(this.cameraConfig.videoHeight).append(",visualWidth:").append(this.cameraConfig.visualWidth).append(",visualHeight:").append(this.cameraConfig.visualHeight).append(",encodeWidth:").append(this.cameraConfig.encodeWidth).append(",encodeHeight:").append(this.cameraConfig.encodeHeight).append(",videoBitrate:").append(this.cameraConfig.videoBitrate).append(",audioBitrate:").append(this.cameraConfig.audioBitrate).append(",videoFPS:").append(this.cameraConfig.previewFps).append(",codecFPS:").append(this.cameraConfig.minFps).append(",mergeCanvasWidth:").append(((LiveConfig)this.cameraConfig).mergeWidth).append(",mergeCanvasHeight:").append(((LiveConfig)this.cameraConfig).mergeHeight).append(",codecFPS:").append(this.cameraConfig.minFps).append(",isHard:").append(this.cameraConfig.hardEncode).toString());
    }

    @Override
    public int getState() {
        return 3;
    }

    @Override
    public long getPacketLoss() {
        return 0;
    }

    /**
     * Records the code and notifies the camera info and stat listeners at once; the event handler
     * callbacks run later on the main thread and read eventHandler and config when they run.
     */
    public final void onPushError(int errno) {

        this.stats.errorCode = errno;
        Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE->TX", new StringBuilder().append(TxPushFilter.class.getSimpleName()).append("TX_ERROR_SYSTEM").append(errno).toString());
        CameraInfo cameraInfo = this.cameraInfo;
        if (cameraInfo != null) {
            ((EngineSettings) cameraInfo).notifyEvent(8448, errno, 0, this);
        }

        this.triggerStatEvent(8448, errno);
        if (this.mainHandler != null) {
            final int error = errno;
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        eventHandler.onError(error);
                        eventHandler.onUserOffline(config.roomIdValue, error);
                    }
                }
            });
        }
    }

    @Override
    public void onRoomJoinSuccess(String roomId, int uid) {

    }

    @Override
    public void muxerCircle() {
    }

    /**
     * Runs only the superclass stop, without the engine teardown and resets done by stopRecord.
     */
    @Override
    public void stopRecording() {
        super.stopRecord();
    }

    /**
     * A null target is treated as empty; without linking nothing happens, and with no room or an
     * empty target nothing is sent, but any stored SEI is still replayed.
     */
    public final void configLiveTranscoding(boolean needLink, String rtmp) {

        Logger.debug( "TxPushFilter", needLink + "/" + rtmp);

        if (rtmp == null) {
            rtmp = "";
        }

        if (!needLink) {
            return;
        }

        Logger.debug( "TxPushFilter", "" + rtmp);

        if (RoomManagerHolder.getInstance().room == null || rtmp.isEmpty()) {
            new StringBuilder().append("configLiveTransCoding Error, tx instance:").append(RoomManagerHolder.getInstance().room).append(" rtmppath:").append(rtmp).toString();
        } else if (this.lastConfigPath != rtmp) {
            if(RoomManagerHolder.getInstance().room.engine != null) {
                RoomManagerHolder.getInstance().room.engine.configLiveTranscoding(rtmp);
            }
            this.lastConfigPath = rtmp;
        }

        if (!(this.sei == null || this.sei.isEmpty())) {
            setSeiPayload(seiFallback, sei);
        }
    }

    /**
     * Stops every audio effect on the engine; nothing happens without a room or engine.
     */
    public void stopSurroundMusic() {
        Logger.debug("TxPushFilter", "");
        Log2.getInstance().write("Pipeline_Normal_pip->PIPLINE->TX", "stopSurroundMusic:");
        if (RoomManagerHolder.getInstance().room != null) {
            LiveRoomEngine engine = RoomManagerHolder.getInstance().room.engine;
            if (engine != null) {
                engine.stopAllAudioEffects();
            }
        }
    }

    /**
     * Clears the start guard so a later event 13011 can start the pull again; the duration is
     * recorded only if the room was joined.
     */
    @Override
    public void stopPullStream() {
        SampleFlag.trace("pullStop_v3");
        streamStarted = false;
        if (stats.joined) {
            stats.duration = System.currentTimeMillis() - stats.startTime;
        }
        super.stopPullStream();
    }

    /**
     * Returns at once if a stream is already started; the canvas is the merge size when mergeWidth
     * is positive, otherwise the encode size, for example 720 by 1280.
     */
    @Override
    public void startPushStream() {
        SampleFlag.trace("pushStart_v3");
        if (streamStarted) {
            return;
        }
        streamStarted = true;
        stats.startTime = System.currentTimeMillis();
        stats.videoWidth = getVideoWidth();
        stats.videoHeight = getEncodeHeight();
        LiveConfig config = this.config;
        stats.canvasWidth = config.mergeWidth <= 0 ? config.encodeWidth : config.mergeWidth;
        stats.canvasHeight = config.mergeWidth > 0 ? config.mergeHeight : config.encodeHeight;
        stats.totalGap = cameraConfig.stabilization ? 2L : 0L;
        super.startPushStream();
    }

    @Override
    public void stopPushStream() {
        SampleFlag.trace("pushStop_v3");
        streamStarted = false;
        if (stats.joined) {
            stats.duration = System.currentTimeMillis() - stats.startTime;
        }
        super.stopPushStream();
    }

    @Override
    public void setVideoCallback(final VideoFrame videoCallback) {
    }

    @Override
    public void dispose() {
    }

    public void onDestroyed() {
    }

    @Override
    public long getAudioEncoderSize() {
        return this.audioEncodedBytes;
    }

    @Override
    public long getVideoEncoderSize() {
        return this.videoEncodedBytes;
    }

    @Override
    public long getWriteBytes() {

        return sentBytes;

    }

    @Override
    public long getSendBytes() {
        return sentBytes;
    }

    @Override
    public long getFrameDrops() {
        return frameDrops;
    }

    @Override
    public int getReceivedBytes() {
        return (int) receivedBytes;
    }

    @Override
    public int getRemoteVideoBytes() {
        return (int) remoteVideoTotal;
    }

    @Override
    public int getRemoteAudioBytes() {
        return (int) remoteAudioTotal;
    }

    @Override
    public int getQualityLevel() {
        return qualityLevel;
    }

    @Override
    public String getPushUrl() {
        String pushUrl = stats.pushUrl;
        if (pushUrl != null) {
            return pushUrl;
        }
        return "";
    }

    @Override
    public String getIp() {
        return "0.0.0.0";
    }

    @Override
    public long getUptime() {
        return 0L;
    }

    @Override
    public long getDelay() {
        return this.delay;
    }

    @Override
    public long getReadBytes() {
        return 0L;
    }

    @Override
    public long getOutputBytes() {
        return this.outputKb*1024;
    }

    @Override
    public int getOutputCount() {
        return this.outputCount;
    }

    @Override
    public int getInputCount() {
        return this.inputCount;
    }

    @Override
    public int getBufferCount() {
        return (int)this.stats.videoKbps;
    }

    @Override
    public long getStartTime() {
        return 0L;
    }

    @Override
    public long getSendTime() {
        return 0L;
    }

    /**
     * The sum of the local jitter and round-trip time, for example 40 and 120 give 160.
     */
    @Override
    public long getWaitTime() {
        return (long)(this.delay + this.extraWait);

    }

    @Override
    public int getUploadSpeed() {
        return this.running ? this.speedActive : this.speedIdle;
    }

    @Override
    public long getFrameRate() {
        return 0L;
    }

    @Override
    public long getAverageFps() {
        return 0L;
    }

    /**
     * Returns 0 while there is no video or while muted, so reportStats and startPushStream record
     * a zero width then.
     */
    @Override
    public int getVideoWidth() {
        return this.noVideo || this.muted ? 0 : this.cameraConfig.encodeWidth;
    }

    /**
     * Returns the canvas width, the merge width when positive and otherwise the encode width.
     */
    @Override
    public int getAudioBitrate() {
        LiveConfig config = this.config;
        return config.mergeWidth > 0 ? config.mergeWidth : config.encodeWidth;
    }

    @Override
    public long getVideoBitrate() {
        return PlayerState.Instance.current.bitrate;
    }

    @Override
    public long getGopSize() {
        return 0L;
    }

    /**
     * "S" only with a config that is not merging; no config or merging gives "M".
     */
    @Override
    public String getCodecName() {
        return this.config != null && !this.config.hasMerge ? "S" : "M";
    }

    @Override
    public long formatBitrate(int n, int n2, Object object) {
        return 0L;
    }

    @Override
    public int getKeyFrames() {
        return (int)stats.keyFrames;
    }

    /**
     * Only the output and input counts are kept; the other arguments are not used.
     */
    @Override
    public void setSurfaceListener(CameraEvent cameraEvent, int n, int outputCount, int inputCount, int n2) {
        this.outputCount = outputCount;
        this.inputCount = inputCount;
    }

    @Override
    public long getDroppedFrames() {
        return 0L;
    }

    @Override
    public long getCacheCount() {
        return 0L;
    }

    @Override
    public long getTotalBytes() {
        return 0L;
    }

    @Override
    public void feedAudioBuffer(ByteBuffer buffer) {

    }

    @Override
    public void setAudioProcessor(AudioController.AudioProcessor processor) {

    }

    @Override
    public void onLog(String log) {

    }

    /**
     * Returns the canvas height, the merge height when mergeWidth is positive and otherwise the
     * encode height.
     */
    @Override
    public int getErrorCount() {

        LiveConfig config = this.config;
        return config.mergeWidth > 0?config.mergeHeight:config.encodeHeight;

    }

    @Override
    public int getEncodeHeight() {
        return (this.noVideo || this.muted) ? 0 : this.cameraConfig.encodeHeight;

    }

    /**
     * Returns the bitrate from the last local traffic report, narrowed to int.
     */
    @Override
    public int getJitter() {

        return (int)stats.bitrate;

    }

    @Override
    public int getStatus() {
        return 0;
    }


}
