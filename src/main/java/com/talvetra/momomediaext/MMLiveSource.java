/*
 * Wraps a camera-based live capture pipeline and its audio engine behind one object. The
 * constructor builds the render pipeline and pipeline context inside the passed RecordCallbacks,
 * cast to PipelineRegister, and wires status, log, info, error and record callbacks into it.
 * startPreview must run before most video calls, because it creates the MLAdjustFilter, the
 * gesture collections and the camera input that later setters act on. Video setters forward to
 * mMLAdjustFilter or cameraInputPipline, or resize the shared CodecParams, preview output and
 * render filters. Audio setters cast surroundMusicExt to MediaEncoder and adjust its music track,
 * effect player or audio processor.
 */
package com.talvetra.momomediaext;

import android.content.Context;
import android.text.TextUtils;

import com.core.glcore.util.Log4Cam;
import com.core.glcore.util.SegmentHelper;
import com.galravan.mdlog.MDLog;
import com.talvetra.mediabase.MultiAudioPlayer.AudioFileDecode;
import com.talvetra.mediacore.audio.AudioProcess;
import com.talvetra.momomediaext.filter.Filter;
import com.talvetra.momomediaext.filter.FilterParameters;
import com.talvetra.momomediaext.filter.LiveDetectorCounter;
import com.talvetra.momomediaext.filter.MLAdjustFilter;
import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.dorviria.mcamera.mask.MaskModel;
import com.dorviria.mcamera.mask.Sticker;
import com.dorviria.mcamera.mask.StickerAdjustFilter;

import imaging.gl.pipeline.filter.PlayerListener;
import imaging.gl.pipeline.filter.shader.GlShaderSource;
import app.media.engine.filter.RenderFilter;
import app.media.camera.config.CameraParams;
import app.media.camera.config.Size2;
import app.config.AdaptConfig;
import app.log.Logger;
import app.audio.device.record.AudioSourceListener;
import app.audio.device.record.MediaEncoder;
import lib.engine.audio.mixer.surround.MusicTrack;
import lib.engine.audio.mixer.surround.effect.EffectDecoders;
import lib.engine.audio.mixer.surround.effect.EffectPlayer;
import lib.engine.core.PipelineEngine;
import app.engine.PipelineHost;
import lib.engine.core.PreviewOutput;
import app.player.callback.PlayManagerAdapter;
import app.player.stats.PlayerEngine;
import app.player.stats.StatusInfo;
import app.live.media.log.Log2;
import lib.engine.core.log.upload.LogUploadListener;
import lib.engine.core.output.EncoderFilter;
import lib.engine.core.render.RenderPipeline;
import lib.engine.core.render.RenderQueue;
import lib.engine.core.render.RenderTask;
import camera.pipeline.NormalPipeline;
import camera.pipeline.MusicStatusListener;
import app.link.RecordCallbacks;
import lib.engine.module.impl.PipelineRegister;
import lib.engine.module.impl.input.AgoraCore;
import lib.engine.module.impl.output.OutputTarget;
import player.control.api.PlayerControl;
import player.control.rtc.RtcCore;
import app.pipeline.PipelineContext;
import app.pipeline.PipelineContextImpl;
import lib.engine.pipeline.params.CodecParams;
import app.common.util.AppContext;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tv.danmaku.ijk.media.logManger.MediaReportLogManager;
import tv.danmaku.ijk.media.logManger.NetUtil;
import tv.danmaku.ijk.media.streamer.ijkMediaStreamer;

public class MMLiveSource {

	public static final String TAG = "MMLiveSource";

	/**
	 * Held weakly so this object does not keep the caller's Context alive. release clears and
	 * nulls it, so calls that read the context, such as building a filter by index, must come
	 * before release.
	 */
	public WeakReference<Context> mContextRef;

	/**
	 * Remembered face-detect switch: enable240FaceDetect stores it here, and startPreview
	 * re-applies it to each new camera input when it is true.
	 */
	public boolean enable240FaceDetect = false;

	/**
	 * Camera id given to startPreview; 0 selects facing 0 in mrConfig and every other id selects
	 * facing 1.
	 */
	public int mCameraID = 0;

    /**
     * Optional network and memory helper read by mLoger. When it is null, the last cached mNetType
     * and mMemory strings are reported instead. release releases and nulls it.
     */
    public NetUtil mNetUtil = null;
    public String mNetType = "";
    public String mMemory = "";
    /**
     * mErrorCode holds the category derived by the error listener in initPipeline; mOutErrorCode,
     * when nonzero, overrides it in the status reported by mLoger.getError.
     */
    public int mErrorCode = 0;
    public int mOutErrorCode = 0;

    public class MediaCfgParams {}

    /**
     * mediaCfgParams is what the constructor hands to initPipeline, which copies it into
     * mMediaCfgParams.
     */
    public MediaCfgParams mediaCfgParams;
    public MediaCfgParams mMediaCfgParams;

    /**
     * Audio engine returned by the register's createSurroundMusic. Every audio method casts it to
     * MediaEncoder and does nothing, or returns 0, -1 or false, while it is null, which is the
     * case after release.
     */
    public AudioSourceListener surroundMusicExt;

    /**
     * Shared registry of pipeline parts. The code casts it to PipelineRegister everywhere, so any
     * RecordCallbacks passed to the constructor must be a PipelineRegister.
     */
    public RecordCallbacks moduleRegister ;
    /**
     * Camera input created by startPreview; null before that and after stopPreview or release, and
     * most video calls skip their work while it is null.
     */
    public PlayerControl cameraInputPipline ;
    public WaterMarkManager mWaterManager;

    /**
     * Camera configuration seeded from CameraParams.getDefault(). startPreview sets its facing,
     * and the size and fps setters write into it.
     */
    public CameraParams mrConfig;
    /**
     * Taken from the register at construction, so size changes written here land in the
     * CodecParams object the register held at that time.
     */
    public CodecParams mrCodecParameters;
    /**
     * Counts how many stickers still need each detector; created in initBeauty and decremented by
     * resetFaceParams when a sticker finishes.
     */
    public LiveDetectorCounter mDetectorCounter;
    /**
     * Read only for the size of its effectMagicMap when deciding whether gesture detection can
     * stop.
     */
    public FilterParameters mFilterParams;

    /**
     * Last filter passed to selectBasicFilter, kept so startPreview can hand it to a camera input
     * created after the filter was chosen.
     */
    public PlayerListener mBasicFilter;
    /**
     * Beauty, lookup-filter, sticker, gesture and blur filter; created once by the first
     * initBeauty and reused by later previews.
     */
    public MLAdjustFilter mMLAdjustFilter;

    /**
     * External sinks for log strings, streamer errors and streamer info. The pipeline callbacks
     * set up in initPipeline forward to them only when they are non-null, and pass null as the
     * streamer argument.
     */
    public MediaReportLogManager.LogUploadCallBack       mLogUploadCallBack;
    public ijkMediaStreamer.OnErrorListener mOnErrorListener;
    public ijkMediaStreamer.OnInfoListener mOnInfoListener;

    /**
     * Music status listener remembered so playMusic can attach it to the engine before starting a
     * track.
     */
    public MusicStatusListener onSurroundMusicStatusListener = null;

    public ijkMediaStreamer.onRecordSuccessListener mOnRecordSuccessListener;
    public ijkMediaStreamer.onRecordScreenErrorListener mOnRecordScreenErrorListener;

    /**
     * Created together with mMLAdjustFilter in initBeauty and keyed by gesture name; addGesture
     * fills it and addGestureMaskModel reads it.
     */
    public ConcurrentHashMap<String, MaskModel> mGestureTriggerModels;//魔法表情绑定的手势集合
    /**
     * Concurrent set, also created in initBeauty. setSticker adds each sticker's object trigger
     * type, resetFaceParams removes it, and gestureDetected ignores any gesture found here.
     */
    public Set<String> mGiftGestureTriggers;//礼物手势集合

    /**
     * Status reporter installed as the pipeline host's statusInfo in initPipeline. It reads this
     * object's fields at call time, so later changes to the error codes or the net helper show up
     * in the next report.
     */
    public StatusInfo mLoger = new StatusInfo() {
        public String getUa() {
            return "";
        }

        @Override
        public String getPushType() {
            return "1";
        }

        @Override
        public String getServerIP() {
            return "0.0.0.0";
        }

        @Override
        public int getError() {

            Log2.getInstance().debug("pip->PIPLINE2", "getError: mOutErrorCode=" + mOutErrorCode + ";mErrorCode="+ mErrorCode);

            if (mOutErrorCode == 0) {
                return mErrorCode;
            } else {
                return mOutErrorCode;
            }
        }

        public String getUUId() {
            return "";
        }

        @Override
        public String getWifi() {
            if (mNetUtil == null) {
                return mNetType;
            } else {
                mNetType = (mNetUtil.isWifi() ? "wifi" : "other");
                return mNetType;
            }
        }

        @Override
        public String getMemory() {
            if (mNetUtil == null) {
                return mMemory;
            } else {
                mMemory = String.valueOf(mNetUtil.getAvailMemory());
                return mMemory;
            }
        }
    };

    /**
     * Beauty type applied by initBeauty on every preview start, and by setBeautyType at once when
     * the filter exists.
     */
    public MomoMediaConstants.BEAUTY_TYPE mBeautyType = MomoMediaConstants.BEAUTY_TYPE.BEAUTY_TYPE_DOKI;

    /**
     * Stores the context weakly and its application context globally, takes the default camera
     * config and the register's codec parameters, then builds the pipeline. The register must
     * already hold CodecParams, or initPipeline throws.
     */
    public MMLiveSource(RecordCallbacks recordCallbacks, Context context) {

        mContextRef = new WeakReference<>(context);
        AppContext.appContext = context.getApplicationContext();
        moduleRegister = recordCallbacks;

        this.mrConfig = CameraParams.getDefault();
        this.mrCodecParameters = ((PipelineRegister) moduleRegister).codecParams;

        initPipeline(mediaCfgParams);
    }

    /**
     * Prepares the adjust filter for a preview. It creates the filter and the gesture collections
     * only once. On every call it re-applies the beauty type, the deblur settings, the register
     * and engine links, the detector counter and the listeners.
     */
    private void initBeauty () {
        if (mMLAdjustFilter == null) {

            mGestureTriggerModels = new ConcurrentHashMap<>();
            mGiftGestureTriggers = Collections.newSetFromMap(new ConcurrentHashMap<>(8));
            mMLAdjustFilter = new MLAdjustFilter(mContextRef.get());
        }
        mMLAdjustFilter.changeDokiBeautyFilter(mBeautyType);

        setCameraConfig();

        // When this runs from startPreview, the camera input does not exist yet, so the call only
        // records the adjust filter in mBasicFilter for startPreview to apply later.
        selectBasicFilter(mMLAdjustFilter);

        if(moduleRegister != null) {
            PipelineRegister register = (PipelineRegister) moduleRegister;
            register.adjustFilter = mMLAdjustFilter;
            PipelineContext pipeline = register.pipeline;
            if (pipeline != null) {
                PipelineHost host = (PipelineHost) pipeline;
                // Written under the host lock, the same lock initPipeline uses when it sets this
                // engine field.
                synchronized (host.lock) {
                    host.engine.adjustFilter = mMLAdjustFilter;
                }
            }
        }

        initDetectorCounter();

        initListener();

        // When a sticker finishes rendering, doFaceDetect sets the camera input paused again.
        mMLAdjustFilter.setFinishListener(new StickerAdjustFilter.StickerMaskFinishListener() {
            @Override
            public void stickerRenderFinished(int stickerType, Sticker sticker) {
                doFaceDetect();
            }
        });
    }

    /**
     * Turns deblur on and feeds it the low and high scales from the shared AdaptConfig, with the
     * third parameter fixed at 0. It does nothing before the adjust filter exists.
     */
    private void setCameraConfig() {

        if(mMLAdjustFilter != null) {

            mMLAdjustFilter.setDeblurEnable(true);

            AdaptConfig config = AdaptConfig.Holder.INSTANCE;
            float scaleLow = config.scaleLow;
            float scaleHigh = config.scaleHigh;
            float scaleMid = 0.0f;

            mMLAdjustFilter.setDeblurParams(scaleLow, scaleHigh, scaleMid);
        }
    }

    /**
     * Builds and cross-links the register's render pipeline and pipeline context, then installs
     * the status reporter, the log forwarder, and the info, error and record listeners. The order
     * matters: the hooks attach to register.pipeline, which is created here if it is absent.
     */
    private void initPipeline (MediaCfgParams mediaCfgParams) {

        this.mMediaCfgParams = mediaCfgParams;

        PipelineRegister register = (PipelineRegister) moduleRegister;
        // A fresh RenderPipeline replaces any previous one in the register and is sized to the
        // preview size when codec parameters exist.
        RenderPipeline renderPipeline = register.renderPipeline = new RenderPipeline();
        CodecParams codecParams = register.codecParams;
        if (codecParams != null) {
            renderPipeline.setRenderSize(codecParams.previewWidth, codecParams.previewHeight);
        }
        PipelineContext pipeline = register.pipeline;
        // Links the new render pipeline into a context that already exists. The second link after
        // the context is created covers the case where none existed yet.
        if (pipeline != null) {
            ((PipelineHost) pipeline).renderPipeline = register.renderPipeline;
        }

        CodecParams params = register.codecParams;
        // Missing codec parameters are fatal here, because the pipeline context is built from
        // them.
        if (params == null) {
            throw new InvalidParameterException("parameters is null");
        }
        if (register.pipeline == null) {
            register.pipeline = new PipelineContextImpl(params);
        }
        // An adjust filter already held by the register is carried into the engine under the host
        // lock.
        if (register.adjustFilter != null) {
            PipelineHost host = (PipelineHost) register.pipeline;
            synchronized (host.lock) {
                host.engine.adjustFilter = register.adjustFilter;
            }
        }
        if (register.renderPipeline != null) {
            ((PipelineHost) register.pipeline).renderPipeline = register.renderPipeline;
        }
        register.createSurroundMusic();

        // The host reads mLoger for status, so the error category computed below reaches it
        // through getError.
        PipelineContext statusPipeline = ((PipelineRegister) moduleRegister).pipeline;
        if (statusPipeline != null) {
            ((PipelineHost) statusPipeline).statusInfo = mLoger;
        }

        // Log strings from the pipeline, and from every player already registered in the host, are
        // forwarded to mLogUploadCallBack. The field is read at call time, so a callback set later
        // still receives them.
        LogUploadListener logUploadListener = new LogUploadListener() {
            @Override
            public void OnLogString(String key, String value) {
                if (mLogUploadCallBack != null) {
                    mLogUploadCallBack.LogUpload(key, value);
                }
            }
        };
        PipelineContext logPipeline = ((PipelineRegister) moduleRegister).pipeline;
        if (logPipeline != null) {
            PipelineHost host = (PipelineHost) logPipeline;
            host.logUploadListener = logUploadListener;
            for (PlayerEngine player : host.players.values()) {
                if (player != null) {
                    player.setLogUploadListener(logUploadListener);
                }
            }
        }

        ((PipelineRegister) moduleRegister).registerInfoListener(new RecordCallbacks.InfoListener() {
            // Info events are logged and forwarded with what and extra; the external listener
            // always receives null as its streamer argument.
            @Override
            public void onInfo(int what, int extra, RtcCore screenInput) {
                Log2.getInstance().debug("LiveCamera", "what#########" + what);
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(null,what,extra);
                }
            }
        });

        ((PipelineRegister) moduleRegister).registerErrorListener(new RecordCallbacks.ErrorListener() {
            // Turns the pipeline's what/extra pair into the category stored in mErrorCode, then
            // forwards the raw pair to mOnErrorListener.
            @Override
            public void onError(int what, int extra, RtcCore error) {
                Log4Cam.e("parseErrorCode what：" + what + "；extra：" + extra);

                int errorType;
                // These four codes pass extra through unchanged as the category.
                if (what == 4352 || what == 4353 || what == 8448 || what == 8449) {
                    errorType = extra;
                } else if ((what & 0x101) == 257) {
                    errorType = 1;
                    if (what == 12545) {
                        if (extra == 1) {
                            errorType = 11;
                        } else if (extra == 12 || extra == 13) {
                            errorType = 12;
                        } else if (extra == 14) {
                            errorType = 14;
                        }
                    }
                } else if (16640 == what) {
                    errorType = 2;
                } else if (37120 == what) {
                    errorType = 3;
                } else if (20736 == what) {
                    errorType = extra == 0 ? 5 : 4;
                } else if (4517 == what && extra > 4000) {
                    errorType = extra;
                } else {
                    errorType = 0;
                }

                // Stored before forwarding, so a status report taken inside the listener already
                // sees the new category.
                mErrorCode = errorType;
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(null, what, extra);
                }
            }

            @Override
            public void onConnectError(int what, int extra, RtcCore connectStatus) {

            }
        });

        // Kept as the engine that all music, effect and voice methods below cast to MediaEncoder.
        surroundMusicExt = ((PipelineRegister)moduleRegister).createSurroundMusic();

// 录屏回调
        ((PipelineRegister) moduleRegister).registerRecordListener(new RecordCallbacks.RecordListener() {
            @Override
            public void onRecordPrepared(RtcCore screenInput) {
                Log2.getInstance().debug("LiveCamera", "onRecordPrepared");
            }

            @Override
            public void onRecordStop(RtcCore screenInput) {
                // Stops recording for the reporting input through the register; the lock here is
                // the listener object itself.
                synchronized (this) {
                    if (moduleRegister != null) {
                        ((PipelineRegister) moduleRegister).stopRecord(screenInput);
                    }
                }
            }
        });
    }

    /**
     * Starts preview with camera id 1, which selects facing 1.
     */
    public int startPreview(Object outputPipline) {
        return startPreview(1, outputPipline );
    }

    /**
     * Prepares beauty, registers a new camera input with the register, and syncs preview, render
     * and encoder sizes to mrCodecParameters. It then configures the input and passes it
     * outputPipline. It returns 0 whenever it completes.
     */
    public int startPreview(int CameraID, Object outputPipline) {

        mCameraID = CameraID;

        // Only id 0 gives facing 0; ids such as 1 or 2 both give facing 1.
        if ( CameraID == 0) {
            mrConfig.facing = 0;
        } else {
            mrConfig.facing = 1;
        }

        initBeauty();

        // 注册相机输入
        PipelineRegister register = (PipelineRegister) moduleRegister;
        GlShaderSource shaderSource = new GlShaderSource();
        AgoraCore cameraInput;
        // Without a pipeline context no camera input is made, and cameraInputPipline becomes null.
        if (register.pipeline == null) {
            cameraInput = null;
        } else {
            Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE",
                    "registerCameraInput Height:" + mrConfig.cameraSize.height + " Width:" + mrConfig.cameraSize.width);
            cameraInput = new AgoraCore(register.codecParams, register.pipeline, mrConfig, register.inputHandler, shaderSource);
            // Inputs are keyed by their toString value.
            register.inputs.put(cameraInput.toString(), cameraInput);
            // The first input becomes the main input. If the engine is already running, queued
            // render tasks move to the active list and every output is repointed at the main
            // input's output source, each step under its collection's lock.
            if (register.mainInput == null) {
                register.mainInput = cameraInput;
                PipelineEngine engine = ((PipelineHost) register.pipeline).engine;
                if (engine != null ? engine.running : false) {
                    RenderPipeline renderPipeline = register.renderPipeline;
                    if (renderPipeline != null) {
                        RenderQueue renderQueue = renderPipeline.renderQueue;
                        if (renderQueue != null) {
                            synchronized (renderQueue.getLockObject()) {
                                for (RenderTask task : renderQueue.pendingTasks) {
                                    renderQueue.activeTasks.add(task);
                                }
                                renderQueue.pendingTasks.clear();
                            }
                        }
                    }
                    List<OutputTarget> outputs = register.outputs;
                    synchronized (outputs) {
                        Iterator<OutputTarget> iterator = register.outputs.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().source = register.mainInput.getOutputSource();
                        }
                    }
                }
            } else if (register.renderPipeline == null) {
                // Thrown when a main input already exists and the register has no render pipeline.
                throw new InvalidParameterException("you have to many inout or you should startRegister first");
            }
        }
        cameraInputPipline = cameraInput;

        // 同步推流与渲染尺寸
        CodecParams codecParams = mrCodecParameters;
        // Sizes come from mrCodecParameters, which setPreviewSize and setCameraSize keep current.
        Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE",
                " changePushSize parameters:" + codecParams.previewHeight + " " + codecParams.previewWidth);
        PipelineContext pipeline = register.pipeline;
        if (pipeline != null) {
            // The preview output follows the preview width and height.
            PreviewOutput previewOutput = ((PipelineHost) pipeline).engine.previewOutput;
            if (previewOutput != null) {
                previewOutput.changeSize(codecParams.previewWidth, codecParams.previewHeight);
            }
        }
        RenderPipeline renderPipeline = register.renderPipeline;
        if (renderPipeline != null) {
            PipelineContext renderContext = register.pipeline;
            Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE",
                    "changeRenderSize:width" + codecParams.previewWidth + "height" + codecParams.cameraHeight);
            // Filters are resized only when the render pipeline already has a positive width and
            // height.
            if (renderPipeline.width > 0 && renderPipeline.height > 0) {
                Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE",
                        "setMergeFilterRenderSize:width" + renderPipeline.width + "height" + renderPipeline.height);
                renderPipeline.setRenderSize(codecParams.previewWidth, codecParams.previewHeight);
                // Each filter is handled under the filter list's lock. Non-encoder filters take
                // the preview size. The output filter, when present, is set to the encode size and
                // reinitialized on every pass. Encoder filters get a display mode with height
                // before width, the encode size, and an encoder reset. With preview 720x1280 and
                // encode 540x960, a normal filter becomes 720x1280 and the encoder 540x960.
                List<RenderFilter> filters = renderPipeline.filters;
                synchronized (filters) {
                    for (RenderFilter filter : renderPipeline.filters) {
                        if (!(filter instanceof EncoderFilter)) {
                            filter.setRenderSize(codecParams.previewWidth, codecParams.previewHeight);
                            filter.reInitialize();
                        }
                        if (renderPipeline.outputFilter != null) {
                            renderPipeline.outputFilter.setRenderSize(codecParams.encodeWidth, codecParams.encodeHeight);
                            renderPipeline.outputFilter.reInitialize();
                        }
                        if (filter instanceof EncoderFilter) {
                            Logger.debug("jw", "resetCodecmRenderWidth" + renderPipeline.renderWidth + "/mRenderHeight" + renderPipeline.renderHeight);
                            filter.setDisplayMode(codecParams.previewHeight, codecParams.previewWidth, 0);
                            filter.setRenderSize(codecParams.encodeWidth, codecParams.encodeHeight);
                            filter.reInitialize();
                            ((PipelineHost) renderContext).resetEncoder((EncoderFilter) filter, codecParams);
                        }
                    }
                }
            }
        }

        // Re-applies a face-detect choice made before this preview's input existed.
        if(enable240FaceDetect) {
            enable240FaceDetect(enable240FaceDetect);
        }

        // These calls run after the size sync above. cameraInputPipline must be non-null here,
        // which requires the register to have a pipeline context.
        cameraInputPipline.setLevel(1);
        cameraInputPipline.setPaused(true);
        cameraInputPipline.onEvent(outputPipline);

        // Hands the remembered basic filter to the new camera input.
        if(mBasicFilter != null) {
            selectBasicFilter(mBasicFilter);
        }

        return 0;
    }

    /**
     * Shuts down the camera input, removes it from the register and clears the field, so a second
     * call does nothing.
     */
    public void stopPreview() {

        if (null != cameraInputPipline) {
            cameraInputPipline.prepare();
            cameraInputPipline.start();
            ((PipelineRegister) moduleRegister).removeCameraInput(cameraInputPipline);
            cameraInputPipline = null;
        }
    }

    /**
     * Passes mrConfig to the camera input, then reports 1 when isFrontCamera is true. It reports 0
     * otherwise, including when there is no input.
     */
    public int switchCamera(){
        if (null != cameraInputPipline) {
            cameraInputPipline.setFilter(mrConfig);
        }

        if (isFrontCamera()) {
            return 1;
        }

        return 0;
    }

    /**
     * False whenever there is no camera input; otherwise the input's isReady result.
     */
    public boolean isFrontCamera() {
        if (null != cameraInputPipline) {
            return cameraInputPipline.isReady();
        }
        return false;
    }

    public void setEnableExternalCapture(boolean surfaceType) {

    }

    /**
     * With alignEncodeSize, each side is rounded down to a multiple of 16 by clearing the low four
     * bits. In 1080x1920, 1920 stays and 1080 becomes 1072. Only mrConfig is written here.
     */
    public void setEncodeSize(int width, int height) {
        if (mrConfig.alignEncodeSize) {
            mrConfig.encodeSize = new Size2((width >> 4) << 4, (height >> 4) << 4);
        } else {
            mrConfig.encodeSize = new Size2(width, height);
        }
    }

    /**
     * Writes the preview size to both mrConfig and the shared codec parameters. It then resizes
     * the preview output and every non-encoder render filter at once; encoder filters keep their
     * size.
     */
    public void setPreviewSize(int width, int height) {
        mrConfig.previewSize = new Size2(width, height);
        mrCodecParameters.previewWidth = width;
        mrCodecParameters.previewHeight = height;
        //同步重置相关
        if (moduleRegister != null) {
            PipelineRegister register = (PipelineRegister) moduleRegister;
            PipelineContext pipeline = register.pipeline;
            if (pipeline != null) {
                PreviewOutput previewOutput = ((PipelineHost) pipeline).engine.previewOutput;
                if (previewOutput != null) {
                    previewOutput.changeSize(width, height);
                }
            }
            RenderPipeline renderPipeline = register.renderPipeline;
            if (renderPipeline != null) {
                synchronized (renderPipeline.filters) {
                    for (RenderFilter filter : renderPipeline.filters) {
                        if (!(filter instanceof EncoderFilter)) {
                            filter.setRenderSize(mrCodecParameters.previewWidth, mrCodecParameters.previewHeight);
                            filter.reInitialize();
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the camera size in mrConfig as Size2(h, w), and as given in the codec parameters'
     * camera and source fields. It then sets the render pipeline to render mode 1 and resizes it
     * and its non-encoder filters to w by h.
     */
    public void setCameraSize(int w, int h) {
        mrConfig.cameraSize = new Size2(h,w);
        if (moduleRegister != null) {
            CodecParams codecParams = ((PipelineRegister) moduleRegister).codecParams;
            codecParams.cameraWidth = w;
            codecParams.cameraHeight = h;
            codecParams.sourceWidth = w;
            codecParams.sourceHeight = h;
            RenderPipeline renderPipeline = ((PipelineRegister) moduleRegister).renderPipeline;
            if (renderPipeline != null) {
                renderPipeline.updateSize(w, h);
            }
            PipelineRegister register = (PipelineRegister) moduleRegister;
            RenderPipeline mergePipeline = register.renderPipeline;
            if (mergePipeline != null) {
                mergePipeline.renderMode = 1;
                Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE", "setMergeFilterRenderSize:width" + w + "height" + h);
                mergePipeline.setRenderSize(w, h);
                synchronized (mergePipeline.filters) {
                    for (RenderFilter filter : mergePipeline.filters) {
                        if (!(filter instanceof EncoderFilter)) {
                            filter.setRenderSize(w, h);
                            filter.reInitialize();
                        }
                    }
                }
                register.renderPipeline.updateSize(w, h);
            }
        }
    }

    /**
     * Only stored in mrConfig; code that reads the config later picks it up.
     */
    public void setCameraFps(int fps){
        mrConfig.fps = fps;
    }

    /**
     * Pitch goes to the music track only; effects take their own pitch through setEffectPitch.
     */
    public void setMusicPitch(int pitch) {
        if (surroundMusicExt != null) {
            MusicTrack musicTrack = ((MediaEncoder)surroundMusicExt).musicTrack;
            if (musicTrack != null) {
                musicTrack.pitch = pitch;
            }
        }

    }

    /**
     * Builds the filter for this index from the context, then hands it to the adjust filter. The
     * filter is built even when the adjust filter is absent, and nothing is applied in that case.
     */
    public void selectFilter(int index) {
        PlayerListener filter = Filter.changeToFilter(mContextRef.get(), index, false, 0.0f);
        if (mMLAdjustFilter != null) {
            mMLAdjustFilter.selectFilter(filter);
            MDLog.i(TAG, "selectFilter: index:" + index);
        }
    }

    /**
     * Stored even when no camera input exists, so startPreview can apply it later.
     */
    public void selectBasicFilter(PlayerListener filter) {
        mBasicFilter = filter;
        if (null != cameraInputPipline) {
            cameraInputPipline.setListener(filter);
        }
    }

    public void selectFilter(String filterName) {
        if (mMLAdjustFilter != null) {
            mMLAdjustFilter.selectFilter(filterName);
        }
    }

    /**
     * Clamps to 0..1 before use: 1.4 becomes 1.0 and -0.2 becomes 0.0. mMLAdjustFilter is created
     * by startPreview, which must have run before this call.
     */
    public void setFilterintensity(float value) {
        if (value < 0.0f) {
            value = 0.0f;
        }
        if (value > 1.0f) {
            value = 1.0f;
        }
        mMLAdjustFilter.setLookupIntensity(value);
        MDLog.i(TAG, "setIntensity: value:" + value);
    }

    /**
     * Kept for the next initBeauty, and applied now if the filter exists.
     */
    public void setBeautyType(MomoMediaConstants.BEAUTY_TYPE beauty_type) {
        mBeautyType = beauty_type;
        if (mMLAdjustFilter != null) {
            mMLAdjustFilter.changeDokiBeautyFilter(mBeautyType);
        }
    }

    /**
     * The beauty and makeup methods return false while the adjust filter does not exist, and
     * otherwise return the filter's own result.
     */
    public boolean updateBeautyValue(String beauty, String item, float value) {
        boolean result = false;
        if (mMLAdjustFilter != null) {
            result = mMLAdjustFilter.updateBeautyValue(beauty, item, value);
        }
        return result;
    }

    public boolean removeMakeup(String type) {
        boolean result = false;
        if(mMLAdjustFilter != null){
            result = mMLAdjustFilter.removeMakeup(type);
        }
        return result;
    }

    public boolean updateMakeupValue(String makeup, String item, float value) {
        boolean result = false;
        if(mMLAdjustFilter != null) {
            result = mMLAdjustFilter.updateBeautyValue(makeup, item, value);
        }
        return result;
    }

    public boolean removeMakeupStyle(String makeupStyle, String item) {
        boolean result = false;
        if(mMLAdjustFilter != null){
            result = mMLAdjustFilter.removeMakeupStyle(makeupStyle,item);
        }
        return result;
    }

    public boolean updateMakeupStyleValue(String makeupStyle, String item, float value) {
        boolean result = false;
        if(mMLAdjustFilter != null){
            result = mMLAdjustFilter.updateMakeupStyleValue(makeupStyle, item, value);
        }
        return result;
    }

    /**
     * Registers the preset filters with Filter, independent of this instance's state.
     */
    public void initFilters(List<MMPresetFilter> list) {
        Filter.initFilters(list);
    }

    // 获取当前音频播放时间
    public long musicCurrentPosition() {
        // Returns 0 while there is no audio engine.
        if (surroundMusicExt != null) {
            return ((MediaEncoder)surroundMusicExt).getMusicPosition();
        }

        return 0;
    }

    // 获取当前音频时长
    public long musicDuration() {
        if (null != surroundMusicExt) {
            return ((MediaEncoder)surroundMusicExt).getMusicDuration();
        }

        return 0;
    }

    public AudioSourceListener getSurroundMusicExt() {
        return this.surroundMusicExt;
    }

    /**
     * Maps a detector name to a small code and stops that detector on the camera input or the
     * adjust filter. An empty name or a missing camera input returns at once, and an unknown name
     * keeps -1 and does nothing.
     */
    private void onDetectorFinish(String detectorType){
        int detectorTypeC = -1;
        if (TextUtils.isEmpty(detectorType) || cameraInputPipline == null) {
            return;
        }
        switch (detectorType){
            case "active_face_expression":
                detectorTypeC = 0;
                break;
            case "eye_classify":
                detectorTypeC = 1;
                break;
            case "object_gesture":
                detectorTypeC = 2;
                break;
            case "object_gesture_tracking":
                detectorTypeC = 3;
                break;
            case "trigger_expression":
                detectorTypeC = 4;
                break;

        }
        switch (detectorTypeC){
            case 0:
                cameraInputPipline.setLooping(false);
                MDLog.i(TAG,"基础表情计数为0，停止识别");
                break;
            case 1:
                cameraInputPipline.setMuted(false);
                MDLog.i(TAG,"眨眼识别计数为0，停止识别");
                break;
            // Gesture detection stops only when both gesture counters are 0 and no effect-magic
            // entry remains, since either gesture detector may still be needed.
            case 2:
            case 3:
                int gestureCount = mDetectorCounter.getCountByDetector("object_gesture");
                int gestureTrackingCount = mDetectorCounter.getCountByDetector("object_gesture_tracking");
                if (gestureCount == 0
                        && gestureTrackingCount == 0
                        && mFilterParams.effectMagicMap.size() == 0){
                    mMLAdjustFilter.stopGestureDetect();
                    MDLog.i(TAG,"手势识别计数为0，停止识别");
                }
                break;
            case 4:
                if (mMLAdjustFilter != null) {
                    mMLAdjustFilter.stopExpressDetect();
                }
                MDLog.i(TAG,"表情识别计数为0，停止识别");
                break;
        }
    }

    /**
     * Passes the level to the audio processor's effect setter as its second argument, with 1 and 0
     * around it. It does nothing without an engine or processor.
     */
    public void setDenoiseLevel(int value) {
        if (surroundMusicExt != null) {
            AudioProcess audioProcess = ((MediaEncoder)surroundMusicExt).audioProcess;
            if (audioProcess != null) {
                audioProcess.SabineEffectSet(1,value,0);
            }
        }
    }

    /**
     * 变声播放控制
     */
    /// 开始伴奏
    public void playMusic(String musicPath, String vocalPath, boolean enableCompress, int September) {

        // The status listener is attached before the track is set and started, so it is in place
        // when playback begins. Playback starts at 0, with true as the second startMusic argument.
        if (surroundMusicExt != null) {
            ((MediaEncoder)surroundMusicExt).setStatusListener(onSurroundMusicStatusListener);
            ((MediaEncoder)surroundMusicExt).setMusic(musicPath,vocalPath);
            ((MediaEncoder)surroundMusicExt).startMusic(0,true);
        }

    }

    /*
     *  停止音频播放
     */
    public void stopMusic() {

        if (surroundMusicExt != null) {
            ((MediaEncoder)surroundMusicExt).stopMusic();
        }
    }

    /*
     *  暂停音频
     */
    public void pauseMusic() {
        if (surroundMusicExt != null) {
            ((MediaEncoder)surroundMusicExt).pause();
        }
    }

    /*
     *  恢复音频
     */
    public void resumeMusic() {
        if (surroundMusicExt != null) {
            ((MediaEncoder)surroundMusicExt).resume();
        }
    }

    /*
     * 设置背景音量
     */
    public void setMusicVolume(float vol) {

        if (surroundMusicExt != null) {
            // Written straight into the music track with no clamping.
            MusicTrack musicTrack = ((MediaEncoder)surroundMusicExt).musicTrack;
            if (musicTrack != null) {
                musicTrack.volume = vol;
            }
        }
    }

    /*
     *  设置跳转
     */
    public void seekMusic(long pos) {

        if (surroundMusicExt != null) {
            // pos is narrowed to int, so values above Integer.MAX_VALUE wrap instead of clamping.
            MusicTrack musicTrack = ((MediaEncoder)surroundMusicExt).musicTrack;
            if (musicTrack != null) {
                musicTrack.position = (int) pos;
            }
        }
    }

    /*
     *  设置均衡器
     */
    public void setEqValue(int equalizer) {

        // A value of 0 turns the equalizer off; any other value turns it on with that value. Both
        // are stored on the encoder and pushed to the audio processor if it exists, so 3 stores
        // eqValue 3 with eqEnabled true.
        if (surroundMusicExt != null) {

            boolean enabled = false;
            if (equalizer != 0) {
                enabled = true;
            }

            MediaEncoder encoder = (MediaEncoder)surroundMusicExt;
            encoder.eqValue = equalizer;
            encoder.eqEnabled = enabled;
            AudioProcess audioProcess = encoder.audioProcess;
            if (audioProcess != null) {
                audioProcess.adjustEQ(equalizer, enabled);
            }
        }
    }

    /*
     * 变声器
     */
    public void setPitchValue(int pitch) {

        // Same rule as the equalizer: 0 disables tuning and any other value enables it, so -2
        // stores pitchValue -2 with pitchEnabled true.
        if (surroundMusicExt != null) {

            boolean enabled = false;
            if (pitch != 0) {
                enabled = true;
            }

            MediaEncoder encoder = (MediaEncoder)surroundMusicExt;
            encoder.pitchValue = pitch;
            encoder.pitchEnabled = enabled;
            AudioProcess audioProcess = encoder.audioProcess;
            if (audioProcess != null) {
                audioProcess.adjustTune(pitch, enabled);
            }
        }
    }

    /*
     *  设置音效音量
     */
    public void setEffectsVolume(float vol) {

        if (surroundMusicExt != null) {

            ((MediaEncoder)surroundMusicExt).setEffectsVolume(vol);
        }


    }

    /*
     * 播放音效
     */
    public void playEffect(int effectId, String fileName, boolean enableCompress, boolean loopback) {
        // Plays through the engine, with 0 and 0 as the two middle arguments.
        if (surroundMusicExt != null) {

            ((MediaEncoder)surroundMusicExt).playEffect(effectId, fileName, 0, 0, enableCompress, loopback);
        }
    }

    /**
     * Position and duration return -1 without an engine, which callers can tell apart from a real
     * 0.
     */
    public long getEffectCurrentPosition(int index) {
        if (surroundMusicExt != null) {

            return ((MediaEncoder)surroundMusicExt).getCurrentPosition(index);
        }
        return -1;
    }

    public long getEffectDuration(int index) {
        if (surroundMusicExt != null) {

            return ((MediaEncoder)surroundMusicExt).getDuration(index);
        }
        return -1;
    }

    public boolean isEffectPlaying(int index) {
        if (surroundMusicExt != null) {

            return ((MediaEncoder)surroundMusicExt).isPlaying(index);
        }
        return false;
    }

    /**
     * The per-effect controls look the decoder up by index in the effect player's decoders. An
     * index with no decoder, or a missing player or engine, makes the call do nothing.
     */
    public void pauseEffect(int index) {
        if (surroundMusicExt != null) {

            EffectPlayer effectPlayer = ((MediaEncoder)surroundMusicExt).effectPlayer;
            if (effectPlayer != null) {
                AudioFileDecode decode = effectPlayer.decoders.get(index);
                if (decode != null) {
                    decode.pause();
                }
            }
        }
    }

    public void resumeEffect(int index) {
        if (surroundMusicExt != null) {

            EffectPlayer effectPlayer = ((MediaEncoder)surroundMusicExt).effectPlayer;
            if (effectPlayer != null) {
                AudioFileDecode decode = effectPlayer.decoders.get(index);
                if (decode != null) {
                    decode.resume();
                }
            }
        }
    }

    public void seekEffect(int index, long pos) {
        if (surroundMusicExt != null) {

            EffectPlayer effectPlayer = ((MediaEncoder)surroundMusicExt).effectPlayer;
            if (effectPlayer != null) {
                AudioFileDecode decode = effectPlayer.decoders.get(index);
                if (decode != null) {
                    decode.seek(pos);
                }
            }
        }
    }

    public void setEffectVolume(int index, float vol) {
        if (surroundMusicExt != null) {

            EffectPlayer effectPlayer = ((MediaEncoder)surroundMusicExt).effectPlayer;
            if (effectPlayer != null) {
                AudioFileDecode decode = effectPlayer.decoders.get(index);
                if (decode != null) {
                    decode.setPlaybackVolume(vol);
                }
            }
        }
    }

    public void setEffectPitch(int index, int pitch) {
        if (surroundMusicExt != null) {

            EffectPlayer effectPlayer = ((MediaEncoder)surroundMusicExt).effectPlayer;
            if (effectPlayer != null) {
                AudioFileDecode decode = effectPlayer.decoders.get(index);
                if (decode != null) {
                    decode.setPitch(pitch);
                }
            }
        }
    }

    public void stopEffect(int index) {
        if (surroundMusicExt != null) {

            ((MediaEncoder)surroundMusicExt).stopEffect(index);
        }
    }

    public void stopAllEffect() {
        if (surroundMusicExt != null) {

            ((MediaEncoder)surroundMusicExt).stopAll();
        }
    }

    public void setEffectListener(PlayManagerAdapter listener) {
        if (surroundMusicExt != null) {

            // Installs the listener on the encoder, its effect player and the player's decoders,
            // so events raised at any of these levels reach it.
            MediaEncoder encoder = (MediaEncoder)surroundMusicExt;
            encoder.effectListener = listener;
            EffectPlayer effectPlayer = encoder.effectPlayer;
            if (effectPlayer != null) {
                effectPlayer.effectListener = listener;
                EffectDecoders decoders = effectPlayer.decoders;
                if (decoders != null) {
                    decoders.effectListener = listener;
                }
            }
        }
    }

    public void setVoicebackwardsEnable(boolean enable) {

        if (surroundMusicExt != null) {

            ((MediaEncoder)surroundMusicExt).setBackwards(enable);
        }
    }

    // 变声效果
    public void setAeFilterValue(MMAEFILETER aeFilterType){

        if (surroundMusicExt != null) {

            // The constant's ordinal is the value sent, so MMLiveAEFilterYUYIN sends 0 and
            // MMLiveAEFilterGiftRobot sends 12. Reordering or inserting constants changes what the
            // engine receives.
            int value = aeFilterType.ordinal();
            ((MediaEncoder) surroundMusicExt).setAeFilter(value);
        }
    }

    /**
     * Stops preview first and releases SegmentHelper. Then, under this object's lock, it releases
     * the net helper, watermark and audio engine, and clears the callbacks and the context
     * reference.
     */
    public void release() {
        stopPreview();
        SegmentHelper.release();
        synchronized (MMLiveSource.this) {

            if (null != mNetUtil) {
                mNetUtil.release();
                mNetUtil = null;
            }

            removeWaterMark();

            if (surroundMusicExt != null) {
                ((MediaEncoder)surroundMusicExt).release();
                surroundMusicExt = null;
            }

            if (cameraInputPipline != null) {
                cameraInputPipline.prepare();
                cameraInputPipline.start();
                ((PipelineRegister) moduleRegister).removeCameraInput(cameraInputPipline);
                cameraInputPipline = null;
            }
            mLogUploadCallBack = null;
            mOnErrorListener = null;
            // The reference is nulled, so methods that read the context cannot be used after
            // release.
            mContextRef.clear();
            mContextRef = null;
        }
    }

    public void initCvConfig(String path){

    }

    /**
     * Registered on each initBeauty call. Sticker-finish events feed resetFaceParams, and a
     * detected gesture triggers its magic model unless a gift sticker claims the same gesture.
     */
    private void addFilterListener() {

        mMLAdjustFilter.setStickerStateListener(new MLAdjustFilter.StickerStateListener() {

            @Override
            public void stickerRenderFinish(int modelType, Sticker sticker) {
                resetFaceParams(modelType, sticker);
            }

            @Override
            public void gestureDetected(String gesture) {

                MDLog.i(TAG,"识别到手势 ："+gesture);

                // Gift gestures take priority: a gesture in the gift set is only logged and is
                // never mapped to a magic model.
                boolean contain = mGiftGestureTriggers.contains(gesture);
                if(contain) {
                    MDLog.i(TAG, "优先响应礼物，不显示手势");
                }

                if(!contain) {
                    addGestureMaskModel(gesture);
                }
            }

            @Override
            public void onPreGestureAdded(String gesture) {
            }
        });

    }

    /**
     * Undoes detector demand for a finished sticker: each trigger flag bit decrements one counter.
     * 0x04 is face expression, 0x02 eye, 0x08 gesture, 0x10 gesture tracking and 0x20 trigger
     * expression. Flag 0x0C, for example, decrements face expression and gesture.
     */
    public void resetFaceParams(int stickerType, Sticker sticker){

        if (cameraInputPipline != null) {
            MDLog.i(TAG, "remove... " + sticker.getImagePreName());

            if ((sticker.getTriggerFlag() & 4) > 0) {
                mDetectorCounter.decrement("active_face_expression");
            }
            if ((sticker.getTriggerFlag() & 2) > 0){
                mDetectorCounter.decrement("eye_classify");
            }
            if ((sticker.getTriggerFlag() & 8) > 0){
                mDetectorCounter.decrement("object_gesture");
            }
            if ((sticker.getTriggerFlag() & 0x10) > 0){
                mDetectorCounter.decrement("object_gesture_tracking");
            }
            if ((sticker.getTriggerFlag() & 0x20) > 0){
                mDetectorCounter.decrement("trigger_expression");
            }

            cameraInputPipline.setPaused(true);
        }

        //礼物贴纸包
        if(!TextUtils.isEmpty(sticker.getObjectTriggerType()) && mGiftGestureTriggers.contains(sticker.getObjectTriggerType())){
            // Gift trigger removal runs even without a camera input, so the gift set shrinks
            // whenever such a sticker finishes.
            mGiftGestureTriggers.remove(sticker.getObjectTriggerType());
            MDLog.e(TAG,"mGiftGestureTriggers 清除礼物贴纸 : " + sticker.getObjectTriggerType());
        }
    }

    public void doFaceDetect(){
        if(cameraInputPipline != null){
            cameraInputPipline.setPaused(true);
        }
    }

    public void setDeblurEnable(boolean enable){
        if(mMLAdjustFilter != null){
            mMLAdjustFilter.setDeblurEnable(enable);
        }
    }

    public void setDeblurParams(float scaleLow, float scaleHigh, float levelMax){
        if(mMLAdjustFilter != null){
            mMLAdjustFilter.setDeblurParams(scaleLow, scaleHigh, levelMax);
        }
    }

    public void enable240FaceDetect(boolean enable240FaceDetect){

        // Stored first, so a later startPreview can re-apply it when there is no input yet.
        this.enable240FaceDetect = enable240FaceDetect;

        if(cameraInputPipline != null){
            cameraInputPipline.setEnabled(enable240FaceDetect);
        }

    }

    public void enableBlur(boolean enable) {
        if (mMLAdjustFilter != null) {
            // The blur size comes from the shared codec parameters' blur width and height.
            mMLAdjustFilter.enableBlur(enable,mrCodecParameters.blurWidth,mrCodecParameters.blurHeight);
        }
    }

    public void setBlurSize(int width, int height,int level) {
        if (mMLAdjustFilter != null) {
            mMLAdjustFilter.setBlurSize(width,height,level);
        }
    }


    /**
     * Looks up the model registered by addGesture; a gesture that was never registered passes a
     * null model to the filter.
     */
    private void addGestureMaskModel(String gesture){
        if(mMLAdjustFilter != null){
            MaskModel model = mGestureTriggerModels.get(gesture);
            mMLAdjustFilter.addGestureMaskModel(gesture,model);
            MDLog.i(TAG,"应用手势：" + gesture);
        }
    }

    public void addGesture(String gesture,MaskModel model){
        // Models without stickers are ignored. Accepted ones are marked model type 4 before being
        // stored, and a repeated gesture replaces the earlier model.
        if(mMLAdjustFilter != null && model != null && model.getStickers() != null){

            model.setModelType(4);
            mMLAdjustFilter.addGestureType(gesture);
            mGestureTriggerModels.put(gesture, model);
            MDLog.i(TAG,"添加魔法手势：" + gesture);
        }
    }

    public void removeGesture(String gesture){
        if(mMLAdjustFilter != null){

            mMLAdjustFilter.removeGestureType(gesture);
            // Also drops the stored model, so addGestureMaskModel no longer finds it.
            mGestureTriggerModels.remove(gesture);
            MDLog.i(TAG,"去除魔法手势：" + gesture);
        }
    }

    public void setSticker(int modelType, MaskModel model){
        // Each sticker's object trigger is added to the gift set before the model is applied, so
        // gestureDetected ignores that gesture while the model is shown. A null or empty trigger
        // is skipped.
        if(mMLAdjustFilter != null && model != null && model.getStickers() != null){
            model.setModelType(modelType);
            //贴图模型含有礼物手势贴纸时，特殊保护  避免在正常手势中出现
            for ( Sticker mSticker : model.getStickers()) {
                String objectTrigger = mSticker.getObjectTriggerType();
                if (null != objectTrigger && objectTrigger.length() > 0) {
                    mGiftGestureTriggers.add(objectTrigger);
                    MDLog.i(TAG,"mGiftGestureTriggers add :" + objectTrigger);
                }
            }

            mMLAdjustFilter.addMaskModel(model);
            MDLog.i(TAG,"addFace: type:"+ modelType +", MaskModel:" + model);
        }
    }

    public void removeSticker(int modelType){
        if(mMLAdjustFilter != null){
            // Clears every mask of this model type from the filter; the gift set is not touched
            // here.
            mMLAdjustFilter.clearMaskWithModelType(modelType);
            MDLog.i(TAG,"removeFace: type:"+ modelType);
        }
    }

    public void setCameraRawDataListener(NormalPipeline.RawDataCallback callback) {
        if (null != cameraInputPipline) {
            cameraInputPipline.setRenderer(callback);
        }
    }

    public void sendCustomVideoData(Object h264Packet) {

    }

    public void setEarPhoneMonitor(boolean enabled) {

    }

    /**
     * Creates the counter once, and replaces its finish listener on every call.
     */
    private void initDetectorCounter(){
        if(mDetectorCounter == null){
            mDetectorCounter = new LiveDetectorCounter();
        }
        mDetectorCounter.setDetectorCountListener(new LiveDetectorCounter.DetectorCountListener() {
            @Override
            public void onDetectorFinish(String detectorType) {
            }
        });
    }

    private void initListener(){
        // Listeners are added only once the adjust filter exists.
        if(mMLAdjustFilter != null){
            //添加额外的处理流程
            addFilterListener();
        }
    }

    /**
     * Each level setter forwards to setFaceBeautyValue with its own fixed item id.
     */
    public void setChinLengthLevel(float value){
        setFaceBeautyValue("chin_length",value);
    }

    public void setEyeScaleLevel(float value){
        setFaceBeautyValue("big_eye",value);
    }

    public void setFaceScaleLevel(float value){
        setFaceBeautyValue("thin_face",value);
    }

    public void setFaceWidthLevel(float value){
        setFaceBeautyValue("face_width",value);
    }

    public void setLipThicknessLevel(float value){
        setFaceBeautyValue("lip_thickness",value);
    }

    public void setMouthSizeLevel(float value){
        setFaceBeautyValue("mouth_size",value);
    }

    public void setNoseLiftLevel(float value){
        setFaceBeautyValue("nose_lift",value);
    }

    public void setNoseRigdgWidthLevel(float value){
        setFaceBeautyValue("nose_ridge_width",value);
    }

    public void setNoseSizeLevel(float value){
        setFaceBeautyValue("nose_size",value);
    }

    public void setNoseTipSizeLevel(float value){
        setFaceBeautyValue("nose_tip_size",value);
    }

    public void setNoseWidthLevel(float value){
        setFaceBeautyValue("nose_width",value);
    }

    public void setSmoothSkinLevel(float value){
        setFaceBeautyValue("skin_smooth",value);
    }

    public void setWhitenSkinLevel(float value){
        setFaceBeautyValue("skin_whitening",value);
    }

    public void setFaceBeautyValue(String itemId, float value){
        if(mMLAdjustFilter != null){
            mMLAdjustFilter.setFaceBeautyValue(itemId,value);
        }
        // Logs even when the adjust filter is absent and the value was not applied.
        MDLog.v(TAG,"setFaceBeautyValue: id:"+ itemId +", value:" + value);
    }

	public void setFaceDetectModelPath(final List<String> modelList) {
		// Model paths go to the current camera input only; nothing is kept for a later input.
		if(null != cameraInputPipline){
			cameraInputPipline.setTags(modelList);
		}
	}

	public void setWatermarkEnabled(boolean watermarkEnabled) {
    }

    public void setWaterMark(final String uUId){

        // Creates the watermark manager once, with this id and timer interval 26000. While a
        // manager exists, further calls are ignored, including ones with another id, until
        // removeWaterMark.
        if(mWaterManager == null){
            mWaterManager = new WaterMarkManager(uUId);
            mWaterManager.setWatermarkTimer(26000, new WaterMarkManager.WatermarkUpdateCallBack() {
                @Override
                public void momoidWatermarkUpdate(Sticker sticker) {
                    updateWatermark(sticker);
                }
                @Override
                public void dateWaterMarkUpdate() {
                }
            });
        }
    }

    public void removeWaterMark(){

        if(mWaterManager != null){
            mWaterManager.release();
            mWaterManager = null;
        }
    }

    public void updateWatermark(Sticker sticker){
        // Removes any sticker of the same type before adding, so repeated timer updates replace
        // the watermark instead of stacking it.
        if(this.mMLAdjustFilter != null) {
            mMLAdjustFilter.removeSticker(sticker.getStickerType());
            mMLAdjustFilter.addSticker(sticker);
        }
    }

    public void setOnSurroundMusicStatusListener(MusicStatusListener listener) {

        // Stored for playMusic and set on the engine now. MusicTrack's listener is a static field,
        // shared by all tracks, and it is only set while the engine has a track.
        onSurroundMusicStatusListener = listener;

        if (surroundMusicExt != null) {
            MediaEncoder encoder = (MediaEncoder)surroundMusicExt;
            encoder.musicStatusListener = listener;
            if (encoder.musicTrack != null) {
                MusicTrack.statusListener = listener;
            }
        }
    }

    public void startAudioCapture(int dataSize, int rate) {

    }

    public void stopAudioCapture() {

    }

    /**
     * Voice effect choices, sent to the engine by ordinal in setAeFilterValue.
     */
    public enum MMAEFILETER{
        MMLiveAEFilterYUYIN,
        MMLiveAEFilterET,
        MMLiveAEFilterPaPi,
        MMLiveAEFilterTransformer,
        MMLiveAEFilterRobot,
        MMLiveAEFilterMan,
        MMLiveAEFilterWoman,
        MMLiveAEFilterBaby,
        MMLiveAEFilterMC,
        MMLiveAEFilterELE,
        MMLiveAEFilterMinions,
        MMLiveAEFilterMute,
        MMLiveAEFilterGiftRobot
    }
}
