/*
 * Wraps one push pipeline for a live stream and drives it from caller-supplied user and media
 * settings. The first constructor builds a NormalPipeline at once. The second keeps a module
 * register and creates the pipeline only in startPush, which fills the register's encode settings,
 * registers the pipeline under the register's lock, starts a recorder, applies stored per-app
 * settings and starts pushing. Every other method forwards to the current pipeline and does
 * nothing, or returns 0, while none exists.
 */
package com.talvetra.momomediaext;

import android.content.Context;

import com.talvetra.mediacore.coninf.MRtcAudioHandler;
import com.talvetra.momomediaext.utils.MMLiveMediaConfig;
import com.talvetra.momomediaext.utils.MMLiveUserConfig;

import app.audio.AudioPipelineFactory;
import app.audio.device.record.AudioSourceListener;
import app.engine.PipelineHost;
import camera.config.CameraConfig;
import app.player.api.FilterHost;
import app.live.media.log.Log2;
import app.link.RecordCallbacks;
import lib.engine.module.impl.PipelineRegister;
import agora.pipeline.normal.BasePushFilter;
import lib.engine.module.impl.pusher.NormalPipeline;
import lib.engine.module.impl.source.AudioRecordHelper;
import lib.engine.module.impl.input.ExternalSource;
import player.control.rtc.RtcCore;
import player.control.rtc.RtcPlayerControl;
import app.pipeline.PipelineContext;
import app.config.PushConfigParser;
import app.config.Renderer;
import lib.engine.config.ConfigEntry;
import lib.engine.config.ConfigStore;

public class MMLiveRTMP {

    /**
     * Replaced by a non-null config in initUserConfig, or else filled with "0" strings so the
     * Integer.valueOf calls in startPush parse to 0.
     */
    public MMLiveUserConfig mLiveUserConfig = new MMLiveUserConfig();
    /**
     * Set only by the second constructor; startPush casts it to PipelineRegister, so that
     * constructor with a PipelineRegister is required before startPush.
     */
    public RecordCallbacks moduleRegister;
    public BasePushFilter momoPusherPipeline;

    public MMLiveRTMP(Context context, MMLiveUserConfig config, PipelineContext pipelineContext, FilterHost filterHost, CameraConfig cameraConfig, AudioSourceListener audioSourceListener) {
        this.momoPusherPipeline = new NormalPipeline(context, pipelineContext, filterHost, cameraConfig, audioSourceListener);
        this.initUserConfig(config);
    }

    public MMLiveRTMP(RecordCallbacks moduleRegister, MMLiveUserConfig config) {
        this.moduleRegister = moduleRegister;
        this.initUserConfig(config);
    }

    /**
     * A non-null config is kept as given, so a provider or businessType that is not a decimal
     * integer makes Integer.valueOf throw NumberFormatException later in startPush.
     */
    private void initUserConfig(MMLiveUserConfig config) {
        if (config != null) {
            this.mLiveUserConfig = config;
        } else {
            this.mLiveUserConfig.appid = "0";
            this.mLiveUserConfig.userid = "0";
            this.mLiveUserConfig.roomid = "0";
            this.mLiveUserConfig.provider = "0";
            this.mLiveUserConfig.businessType = "0";
        }
    }

    public void addMRtcAudioHandler(MRtcAudioHandler audioHandler) {
        if (this.momoPusherPipeline != null) {
            this.momoPusherPipeline.addAudioHandler(audioHandler, 100, 100);
        }
    }

    public void enableStreamReplace(boolean enable) {
        if (this.momoPusherPipeline != null) {
            this.momoPusherPipeline.enableStreamReplace(enable);
        }
    }

    public long getRealTimePushBitRate() {
        return this.momoPusherPipeline != null ? this.momoPusherPipeline.getRealTimePushBitRate() : 0L;
    }

    /**
     * Returns -1 when the register has no main input and 0 once the pipeline was told to start; a
     * -1 result also clears the previous pipeline reference, so later stop calls do nothing.
     */
    public int startPush(MMLiveMediaConfig config) {
        PipelineRegister registry = (PipelineRegister) this.moduleRegister;
        CameraConfig encodeSettings = registry.encodeSettings;
        // These writes go into the register's own encodeSettings object, so anything else reading
        // registry.encodeSettings sees the new values too.
        encodeSettings.encodeWidth = config.encodeWidth;
        encodeSettings.encodeHeight = config.encodeHeight;
        encodeSettings.videoFps = config.videoFPS;
        encodeSettings.pushUrl = config.url;
        encodeSettings.videoBitrate = config.videoBitRate;
        encodeSettings.audioChannels = config.audioChannels;
        encodeSettings.audioSampleRate = config.audioSampleRate;
        encodeSettings.audioBitrate = config.audioBitrate;
        // Only codec type 2 enables H.265; 0 or 1, for example, leaves h265Enabled false.
        encodeSettings.h265Enabled = config.videoCodecType == 2;

        Renderer renderer = new Renderer();
        renderer.appId = this.mLiveUserConfig.appid;
        renderer.userId = this.mLiveUserConfig.userid;
        renderer.setRoomId(this.mLiveUserConfig.roomid);
        renderer.provider = Integer.valueOf(this.mLiveUserConfig.provider);
        renderer.businessType = Integer.valueOf(this.mLiveUserConfig.businessType);

        NormalPipeline pipeline;
        // The register lock guards mainInput, and the pusher list is locked inside it; code taking
        // both locks needs this same order to avoid deadlock.
        synchronized (registry) {
            if (registry.mainInput == null) {
                pipeline = null;
            } else {
                Log2.getInstance().log("Pipeline_Normal_pip->PIPLINE", "registerMomoPusher");
                pipeline = new NormalPipeline(registry.getContext(), registry.pipeline,
                        registry.mainInput.getState(), registry.encodeSettings, registry.createSurroundMusic());
                pipeline.renderer = renderer;
                // detach the pushers already registered before adding the new one
                synchronized (registry.pushers) {
                    // Only RtcPusher push filters are detached, and they stay in the list.
                    for (RtcCore pusher : registry.pushers) {
                        if (pusher instanceof RtcPlayerControl && pusher instanceof BasePushFilter) {
                            ((BasePushFilter) pusher).detach();
                        }
                    }
                    // The audio factory is reset while the pusher list is held and before the new
                    // pipeline joins it; the recorder setup below then calls getOrCreate on the
                    // same factory.
                    AudioPipelineFactory.reset();
                    registry.pushers.add(pipeline);
                }
                boolean isExternalSource = registry.mainInput instanceof ExternalSource;
            }
        }
        this.momoPusherPipeline = pipeline;
        if (pipeline == null) {
            return -1;
        }

        registry = (PipelineRegister) this.moduleRegister;
        // A recorder supplied on the register takes precedence: it is handed to the pipeline host
        // and started, and no AudioRecordHelper is made.
        if (registry.customAudioRecorder != null) {
            PipelineContext pipelineContext = registry.pipeline;
            if (pipelineContext != null) {
                PipelineHost controller = (PipelineHost) pipelineContext;
                controller.setAudioRecorder(registry.customAudioRecorder);
            }
            registry.customAudioRecorder.startAudioRecord();
        } else {
            // The helper is created once and reused; its old recorder is released before the next
            // is fetched, so each startPush replaces the previous recorder.
            if (registry.audioRecordHelper == null) {
                registry.audioRecordHelper = new AudioRecordHelper(registry.pipeline);
            }
            if (registry.audioRecordHelper.recorder != null) {
                registry.audioRecordHelper.release();
            }
            // Requires registry.pipeline to be a non-null PipelineHost at this point.
            registry.audioRecordHelper.recorder = AudioPipelineFactory.getOrCreate(registry.encodeSettings, ((PipelineHost) registry.pipeline).settings);

            PipelineContext pipelineContext = registry.pipeline;
            if (pipelineContext != null) {
                ((PipelineHost) pipelineContext).setAudioRecorder(registry.audioRecordHelper.recorder);
            }

            registry.audioRecordHelper.start();
        }

        this.momoPusherPipeline.setPushType(1);
        this.momoPusherPipeline.setBusinessType(Integer.valueOf(this.mLiveUserConfig.businessType));
        // Settings are looked up by appid; with no entry or no sdkConfig, the encode settings keep
        // the values copied from the media config.
        ConfigEntry configEntry = ConfigStore.instance.getConfig(this.mLiveUserConfig.appid);
        if (configEntry != null && configEntry.sdkConfig != null) {
            PushConfigParser.ParserHolder.instance.applySettings(configEntry.sdkConfig);
            // Only exactly 1 turns startup delay or retry on; sessionTimeout, maxSessionAge and
            // batchSize are copied even when 0.
            encodeSettings.startupDelayEnabled = configEntry.sdkConfig.startupDelay == 1;
            encodeSettings.sessionTimeout = configEntry.sdkConfig.sessionTimeout;
            encodeSettings.maxSessionAge = configEntry.sdkConfig.maxSessionAge;
            encodeSettings.retryEnabled = configEntry.sdkConfig.retryMode == 1;
            encodeSettings.batchSize = configEntry.sdkConfig.batchSize;
            // batchCount and uploadRetries change only for positive values, so uploadRetries 0,
            // for example, leaves the earlier count in place.
            if (configEntry.sdkConfig.batchCount > 0) {
                encodeSettings.batchCount = configEntry.sdkConfig.batchCount;
            }

            if (configEntry.sdkConfig.uploadRetries > 0) {
                encodeSettings.uploadRetries = configEntry.sdkConfig.uploadRetries;
            }
        }

        if (this.momoPusherPipeline != null) {
            this.momoPusherPipeline.startPush();
        }

        return 0;
    }

    /**
     * The cast holds for pipelines created in this class, which are all NormalPipeline.
     */
    public void startSurroundMusic(String music) {
        if (this.momoPusherPipeline != null) {
            ((NormalPipeline) this.momoPusherPipeline).startSurroundMusic(music);
        }
    }

    public void stopPush() {
        if (this.momoPusherPipeline != null) {
            this.momoPusherPipeline.stopPush();
        }
    }

    public void stopSurroundMusic() {
        if (this.momoPusherPipeline != null) {
            this.momoPusherPipeline.stopSurroundMusic();
        }
    }
}
