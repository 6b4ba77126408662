/*
 * Adapts the RtcPlayerControl calls onto one AgoraPipelineCore. Most setters write a field on the
 * core and, when the core's rtcEngine already exists, also call the matching RtcEngine method, so
 * values set before the engine exists stay on the core. Some settings are kept on this object
 * (frame sink, event handler, stream mode in role, captureMode, pushDelay, doublePush,
 * businessType) and are copied into the core by startRecord, so they take effect on the next
 * startRecord. startRecord registers the core with the PipelineHost and starts the MediaEncoder
 * for Agora. stopRecord removes it and restarts the encoder with the camera config's own audio
 * settings.
 */
package agora.pipeline.normal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.talvetra.mediacore.coninf.MRtcAudioHandler;
import com.talvetra.mediacore.coninf.MRtcChannelHandler;
import com.talvetra.mediacore.coninf.MRtcEventHandler;
import com.talvetra.mediacore.coninf.MRtcPusherHandler;
import com.talvetra.mediacore.coninf.MRtcReceiveSeiHandler;
import com.talvetra.mediacore.coninf.MRtcTokenWillExpireHander;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import video.channel.VideoChannelListener;
import app.audio.device.record.AudioSourceListener;
import app.audio.device.record.MediaEncoder;
import camera.CameraEvent;
import app.engine.EngineSettings;
import app.engine.PipelineHost;
import camera.config.CameraConfig;
import app.live.media.log.Log2;
import app.player.callback.PlayerControl;
import app.player.api.FilterHost;
import camera.pipeline.FrameCallback;
import camera.pipeline.MusicStatusListener;
import app.engine.util.ObjectFactory;
import app.pipeline.PipelineContext;
import app.live.tx.AgoraPipelineCore;
import player.control.rtc.RtcPlayerControl;
import app.config.AdaptConfig;

// --------------------------------------------------------------
//  AgoraNormalPipeline：声网 Agora 推流管线
// --------------------------------------------------------------


public class AgoraNormalPipeline extends BasePushFilter implements RtcPlayerControl {

    /** 视频帧回调。 */
    public VideoChannelListener frameCallback;

    /** 声网事件处理器。 */
    public MRtcEventHandler eventHandler;

    /** 是否双推。 */
    public boolean doublePush = false;

    /** 默认角色。 */
    public int role = 2;

    /** 采集模式。 */
    public int captureMode = -1;

    /** 推流延迟。 */
    public int pushDelay = -1;

    /** 就绪标记。 */
    public boolean ready = false;

    /** 核心对象。 */
    public AgoraPipelineCore pipeline;

    // --------------------------------------------------------------
    //  构造
    // --------------------------------------------------------------
    public AgoraNormalPipeline(@NonNull Context context,
                               @NonNull PipelineContext pipelineContext,
                               @NonNull FilterHost filterHost,
                               @NonNull CameraConfig cameraConfig,
                               @NonNull AudioSourceListener audioSourceListener,
                               String appId) {
        super(context, pipelineContext, filterHost, cameraConfig, audioSourceListener);
        new ObjectFactory<>();

        // 创建核心
        Context ctx = getContext();
        // pipelineContext must be a PipelineHost, or this cast throws ClassCastException; its
        // settings supply the camera event handed to the core.
        EngineSettings settings = ((PipelineHost) this.pipelineContext).settings;
        CameraEvent cameraEvent = settings.cameraEvent;

        // The same core is stored both in the inherited videoPlayer and in pipeline, so base class
        // code and this class act on one object; stopRecord later removes it through videoPlayer.
        videoPlayer = pipeline = new AgoraPipelineCore(ctx, cameraEvent, settings, cameraConfig, appId);
    }

    /**
     * Same as the other constructor, except that no appId is passed to the core.
     */
    public AgoraNormalPipeline(@NonNull Context context,
                               @NonNull PipelineContext pipelineContext,
                               @NonNull FilterHost filterHost,
                               @NonNull CameraConfig cameraConfig,
                               @NonNull AudioSourceListener audioSourceListener) {
        super(context, pipelineContext, filterHost, cameraConfig, audioSourceListener);
        new ObjectFactory<>();

        // 创建核心
        Context ctx = getContext();
        EngineSettings settings = ((PipelineHost) this.pipelineContext).settings;
        CameraEvent cameraEvent = settings.cameraEvent;

        videoPlayer = pipeline = new AgoraPipelineCore(ctx, cameraEvent, settings, cameraConfig);
    }

    // --------------------------------------------------------------
    //  配置方法：设置帧回调 / 角色 / 频道参数
    // --------------------------------------------------------------
    @Override
    public void setVideoSink(VideoChannelListener videoChannelListener) {
        // Kept locally as well as forwarded, because startRecord copies frameCallback into the
        // core again.
        frameCallback = videoChannelListener;
        if (this.pipeline != null) {
            this.pipeline.videoChannelListener = videoChannelListener;
        }
    }

    @Override
    public void setEventHandler(MRtcEventHandler mRtcEventHandler) {
        // Kept locally because startRecord reassigns the core's eventHandler from this field.
        this.eventHandler = mRtcEventHandler;
        if (this.pipeline != null) {
            this.pipeline.eventHandler = mRtcEventHandler;
        }
    }

    @Override
    public void setTokenExpireHandler(MRtcTokenWillExpireHander mRtcTokenWillExpireHander) {
        // Not kept on this object: if the core is null the handler is dropped, and startRecord
        // will not restore it.
        if (this.pipeline != null) {
            this.pipeline.tokenExpireHandler = mRtcTokenWillExpireHander;
        }
    }

    @Override
    public void setSeiHandler(MRtcReceiveSeiHandler mRtcReceiveSeiHandler) {
        if (this.pipeline != null) {
            this.pipeline.seiHandler = mRtcReceiveSeiHandler;
        }
    }

    @Override
    public void setAudioHandler(MRtcAudioHandler mRtcAudioHandler, int interval, int smooth) {
        // interval and smooth go only to the base class; the core receives just the handler.
        super.setAudioHandler(mRtcAudioHandler, interval, smooth);
        if (this.pipeline != null) {
            this.pipeline.audioHandler = mRtcAudioHandler;
        }
    }

    @Override
    public void setChannelHandler(MRtcChannelHandler mRtcChannelHandler) {
        if (this.pipeline != null) {
            this.pipeline.channelHandler = mRtcChannelHandler;
        }
    }

    @Override
    public void setPusherHandler(MRtcPusherHandler mRtcPusherHandler) {
    }

    /**
     * Unlike changeRole, this only sets the role and calls setClientRole. It does not update
     * state.clientRole or roleName, and it does not run prepareBroadcaster or the
     * become-audience/broadcaster hooks.
     */
    @Override
    public void setRole(int role) {
        if (this.pipeline != null) {
            this.pipeline.reporter.report("setRole", role);
            this.pipeline.role = role;
            if (this.pipeline.rtcEngine != null) {
                this.pipeline.rtcEngine.setClientRole(role);
            }
        }
    }

    @Override
    public void setChannelKey(String channelKey) {
        if (this.pipeline != null) {
            // The token is only stored on the core; unlike renewToken, it is not passed to a
            // running engine.
            this.pipeline.token = channelKey;
        }
    }

    @Override
    public PlayerControl getPipeline() {
        return this.pipeline;
    }

    /**
     * This starts surround music from path once with startAudioMixing, no loopback and no replace.
     * It returns true whenever the core exists, even if music is already playing. The listener is
     * notified even when no engine was present to start mixing.
     */
    @Override
    public boolean isSupported(String path) {
        if (this.pipeline != null) {
            Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "startSurroundMusic");
            if (!this.pipeline.surroundMusicPlaying) {
                if (this.pipeline.rtcEngine != null) {
                    this.pipeline.rtcEngine.startAudioMixing(path, false, false, 1);
                    // The flag is set only when an engine started mixing. Without an engine it
                    // stays false, so a later call tries again and notifies the listener again.
                    this.pipeline.surroundMusicPlaying = true;
                }
                if (this.pipeline.encoderHost != null) {
                    // encoderHost must be a MediaEncoder for this cast to succeed.
                    MusicStatusListener musicStatusListener = ((MediaEncoder) this.pipeline.encoderHost).musicStatusListener;
                    if (musicStatusListener != null) {
                        musicStatusListener.OnSurroundMusicStatus(null, 1, 0);
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void subscribeRoom(long roomId, int uid) {
        // Without an engine nothing is recorded, not even a pending relay.
        if (this.pipeline != null && this.pipeline.rtcEngine != null) {
            this.pipeline.reporter.report("subscribeOhterRoom", roomId, uid);
            // A relay starts at once only when relayEnabled is set and a local channel exists.
            // Otherwise the room id is stored in pendingRelay and pendingRelayChannel on the core.
            if (this.pipeline.state.relayEnabled && this.pipeline.localChannel != null) {
                // The source entry has an empty channel name and token and uid 0.
                ChannelMediaInfo srcInfo = new ChannelMediaInfo("", "", 0);
                // The destination uses the local channel's uid. The uid argument is only reported and logged.
                ChannelMediaInfo destInfo = new ChannelMediaInfo(String.valueOf(roomId), "", this.pipeline.localChannel.uid);
                ChannelMediaRelayConfiguration relayConfig = new ChannelMediaRelayConfiguration();
                relayConfig.setSrcChannelInfo(srcInfo);
                // The room id as a string is both the destination key and the channel name; for
                // example, roomId 12345 becomes "12345".
                relayConfig.setDestChannelInfo(String.valueOf(roomId), destInfo);
                int result = this.pipeline.rtcEngine.startChannelMediaRelay(relayConfig);
                Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "lqdebug startChannelMediaRelay ret " + result + "channelid =" + roomId + "myUid =" + uid);
            } else {
                this.pipeline.pendingRelay = true;
                this.pipeline.pendingRelayChannel = String.valueOf(roomId);
            }
            // Logged in both branches, so this line does not show whether the relay started or was
            // deferred.
            Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "lqdebug startChannelMediaRelay channelid =" + roomId + "dstUid =" + uid);
        }
    }

    @Override
    public void unsubscribeRoom(long roomId) {
        if (this.pipeline != null) {
            // roomId is only reported. stopChannelMediaRelay stops the relay without a channel
            // argument, and the pendingRelay flag set by subscribeRoom is not cleared here.
            this.pipeline.reporter.report("unSubscribeOtherRoom", roomId);
            if (this.pipeline.rtcEngine != null) {
                this.pipeline.rtcEngine.stopChannelMediaRelay();
                Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "lqdebug stopChannelMediaRelay ");
            }
        }
    }

    @Override
    public void enableDualStreamMode(boolean enabled) {
        if (this.pipeline != null) {
            this.pipeline.reporter.report("enableDualStreamMode", enabled);
            Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "call enableDualStreamMode:" + enabled);
            // Only the core's flag changes; no engine call is made here.
            this.pipeline.dualStreamMode = enabled;
        }
    }

    @Override
    public void setVideoOption(FrameCallback frameCallback) {
        Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "Screen recording setOnFrameAvailabelCallback >>>>>>>>>>>>>>" + ((Object) null));
        // The FrameCallback argument is not used. When the core exists, both the host's and the
        // base class's frame callbacks are set to null.
        if (this.pipeline != null) {
            ((PipelineHost) this.pipelineContext).setFrameCallback(null);
            super.setVideoOption((FrameCallback) null);
        }
    }

    @Override
    public void setStreamMode(int mode) {
        // The stream mode is stored in the field named role, not the client role. startRecord
        // copies it into state.streamMode.
        this.role = mode;
        if (this.pipeline != null) {
            this.pipeline.state.streamMode = mode;
        }
    }

    @Override
    public void setVideoQuality(int quality) {
        if (this.renderer != null) {
            this.renderer.businessType = quality;
        }
        // businessType is copied into state.quality again by startRecord, so a value set before
        // the core exists still reaches it.
        this.businessType = quality;
        if (this.pipeline != null) {
            this.pipeline.state.quality = quality;
        }
    }

    @Override
    public void setLooping(boolean looping) {
        // audioSourceListener must be a MediaEncoder; audio on the encoder follows the looping
        // flag.
        if (this.audioSourceListener != null) {
            ((MediaEncoder) this.audioSourceListener).setAudioEnabled(looping);
        }
        if (this.pipeline != null && this.pipeline.rtcEngine != null) {
            if (looping) {
                // Passing null first drops whatever observer is registered before the core is set
                // as the audio frame observer.
                this.pipeline.rtcEngine.registerAudioFrameObserver(null);
                this.pipeline.rtcEngine.registerAudioFrameObserver(this.pipeline);
                this.pipeline.audioObserverActive = true;
                return;
            }
            // When looping is turned off, the observer is removed only if the core has no
            // audioFrameListener and keepAudioObserver is false, so those uses keep receiving
            // frames.
            if (this.pipeline.audioFrameListener == null && !this.pipeline.keepAudioObserver) {
                this.pipeline.rtcEngine.registerAudioFrameObserver(null);
                this.pipeline.audioObserverActive = false;
            }
        }
    }

    @Override
    @RequiresApi(api = 19)
    public void setAudioProfile(int mode) {
    }

    @Override
    public void setAudioMuted(boolean muted) {
        if (this.pipeline != null) {
            // Stored on the core, so the mute state is known even when the engine does not exist
            // yet.
            this.pipeline.localAudioMuted = muted;
            if (this.pipeline.rtcEngine != null) {
                this.pipeline.rtcEngine.muteLocalAudioStream(muted);
            }
        }
    }

    @Override
    public void muteLocalVideo(boolean muted) {
        if (this.pipeline != null) {
            this.pipeline.localVideoMuted = muted;
            if (this.pipeline.rtcEngine != null) {
                this.pipeline.rtcEngine.muteLocalVideoStream(muted);
            }
        }
    }

    @Override
    public void setLocalPreview(boolean enabled) {
        if (this.pipeline != null) {
            this.pipeline.enableLocalPreview(enabled);
        }
    }

    @Override
    public void muteAllRemoteVideo(boolean muted) {
        if (this.pipeline != null && this.pipeline.rtcEngine != null) {
            this.pipeline.rtcEngine.muteAllRemoteVideoStreams(muted);
        }
    }

    @Override
    public void muteAllRemoteAudio(boolean muted) {
        if (this.pipeline != null && this.pipeline.rtcEngine != null) {
            this.pipeline.rtcEngine.muteAllRemoteAudioStreams(muted);
        }
    }

    @Override
    public void muteRemoteVideo(long uid, boolean muted) {
        if (this.pipeline != null && this.pipeline.rtcEngine != null) {
            // The long uid is narrowed to int, so values above Integer.MAX_VALUE wrap; for
            // example, 4294967295L becomes -1.
            this.pipeline.rtcEngine.muteRemoteVideoStream((int) uid, muted);
        }
    }

    @Override
    public void muteRemoteAudio(long uid, boolean muted) {
        if (this.pipeline != null && this.pipeline.rtcEngine != null) {
            // Same int narrowing of uid as in muteRemoteVideo.
            this.pipeline.rtcEngine.muteRemoteAudioStream((int) uid, muted);
        }
    }

    @Override
    public void setPreviewMuted(boolean muted) {
        super.setPreviewMuted(muted);
        if (this.pipeline != null) {
            // Muting only sets the core's volume to 0 and leaves the local stream unmuted.
            // Unmuting restores volume 1.0 and also unmutes the local audio stream, overriding an
            // earlier setAudioMuted(true).
            if (muted) {
                this.pipeline.setVolumeLevel(0.0F);
            } else {
                this.pipeline.setVolumeLevel(1.0F);
                this.pipeline.localAudioMuted = false;
                if (this.pipeline.rtcEngine != null) {
                    this.pipeline.rtcEngine.muteLocalAudioStream(false);
                }
            }
        }
    }

    @Override
    public void setStreamReplaceMode(boolean enabled) {
        Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", AgoraNormalPipeline.class.getSimpleName() + "setStreamReplaceMode:" + enabled);
        if (this.pipeline != null) {
            if (enabled) {
                Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "set Stream ReplaceMode");
            }
            // Only the core's flag is set; no engine call is made here.
            this.pipeline.replaceMode = enabled;
        }
    }

    @Override
    public void setPushDelay(int delay) {
        // Held here until startRecord; the default -1 means no delay was set, and the core's
        // pushDelayMs is left as it is.
        this.pushDelay = delay;
    }

    @Override
    public void setRecordDelay(int delayMs, int a, int b, int c) {
        if (this.pipeline != null) {
            // Integer division truncates toward zero: 2500 becomes 2 and 999 becomes 0. The other
            // three arguments are not used.
            this.pipeline.recordDelaySec = delayMs / 1000;
        }
    }

    @Override
    public void setVolume(float volume) {
        if (this.pipeline != null) {
            // The core's volume is set before the base class applies the same value.
            this.pipeline.setVolumeLevel(volume);
        }
        super.setVolume(volume);
    }

    @Override
    public void setAudioCaptureEnabled(boolean enabled) {
    }

    @Override
    public void enableExternalAudio(boolean enabled) {
    }

    @Override
    public void stopSurroundMusic() {
        if (this.pipeline != null) {
            // The core stops its mixing first, then the base class stops its own.
            this.pipeline.stopSurroundMusic();
        }
        super.stopSurroundMusic();
    }

    @Override
    public int setSpeakerphone(boolean enabled) {
        if (this.pipeline != null && this.pipeline.rtcEngine != null) {
            // Returns the engine's result, or -1 when there is no core or engine.
            return this.pipeline.rtcEngine.setEnableSpeakerphone(enabled);
        }
        return -1;
    }

    @Override
    public void enableAudio(boolean enabled) {
        if (this.pipeline != null && this.pipeline.rtcEngine != null) {
            if (enabled) {
                this.pipeline.rtcEngine.enableAudio();
            } else {
                this.pipeline.rtcEngine.disableAudio();
            }
        }
    }

    /**
     * Returns the engine's setClientRole result, 0 when there is no engine, and -1 when there is
     * no core. For example, from role 2, changeRole(1) runs prepareBroadcaster, then
     * setClientRole(1), then onBecomeBroadcaster, and names the role from getRoleType.
     */
    @Override
    public int changeRole(int role) {
        if (this.pipeline != null) {
            Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "call changeRole:" + role);
            this.pipeline.reporter.report("changeRole", role);
            int result = 0;
            // Must be computed before the next line overwrites the core's role, or the change
            // would never be detected.
            boolean roleChanged = role != this.pipeline.role;
            this.pipeline.role = role;
            // prepareBroadcaster and setClientRole run under the core's roleLock, with
            // prepareBroadcaster first when switching to role 1.
            synchronized (this.pipeline.roleLock) {
                if (1 == role) {
                    this.pipeline.prepareBroadcaster();
                }
                if (this.pipeline.rtcEngine != null) {
                    Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "changeRole:" + role);
                    result = this.pipeline.rtcEngine.setClientRole(role);
                }
            }
            // state.clientRole is updated on every call, even when the role is unchanged. The
            // widened long value then picks the branch: 2 means audience, and any other value
            // means broadcaster.
            long clientRole = this.pipeline.state.clientRole = this.pipeline.role;
            // The role hooks, roleName and both timestamps change only on a real role change, so
            // calling twice with the same role runs them once.
            if (roleChanged) {
                if (clientRole == 2L) {
                    this.pipeline.onBecomeAudience();
                    this.pipeline.state.roleName = "AgoraAudience";
                } else {
                    this.pipeline.onBecomeBroadcaster();
                    this.pipeline.state.roleName = "M".equals(this.pipeline.getRoleType()) ? "AgoraMaster" : "AgoraSlaver";
                }
                this.pipeline.state.roleChangeTime = System.currentTimeMillis();
                this.pipeline.state.statsStartTime = System.currentTimeMillis();
            }
            return result;
        }
        return -1;
    }

    @Override
    public void renewToken(String token) {
        if (this.pipeline != null) {
            // Unlike setChannelKey, the new token is also pushed to a running engine.
            this.pipeline.token = token;
            if (this.pipeline.rtcEngine != null) {
                this.pipeline.rtcEngine.renewToken(token);
            }
        }
    }

    @Override
    public void adjustPlaybackVolume(int volume) {
        if (this.pipeline != null && this.pipeline.rtcEngine != null) {
            this.pipeline.rtcEngine.adjustPlaybackSignalVolume(volume);
        }
    }

    @Override
    public void startRecord() {
        Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE->AGORA", AgoraNormalPipeline.class.getSimpleName() + " startRecord");
        if (this.pipeline != null) {
            // Local settings are copied into the core first, so values set while stopped take
            // effect here.
            this.pipeline.state.streamMode = this.role;
            this.pipeline.captureMode = this.captureMode;
            this.pipeline.state.quality = this.businessType;
            this.pipeline.videoChannelListener = this.frameCallback;
            // Both local channels are cleared before initStream(0) and initStream(1) set them up
            // again.
            this.pipeline.localVideoChannel = null;
            this.pipeline.localAudioChannel = null;
            this.pipeline.initStream(0);
            this.pipeline.initStream(1);
            this.pipeline.eventHandler = this.eventHandler;
            if (this.doublePush) {
                Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "set double push");
            }
            // doublePush is written to both core flags.
            this.pipeline.doublePushEnabled = this.doublePush;
            this.pipeline.doublePushFlag = this.doublePush;
        }
        // Only a delay set through setPushDelay overrides the core's pushDelayMs.
        if (this.pushDelay != -1) {
            this.pipeline.pushDelayMs = this.pushDelay;
        }
        ((PipelineHost) this.pipelineContext).addPlayer(this.pipeline);
        // 播放器为空时直接返回
        if (videoPlayer == null) {
            return;
        }
        videoPlayer.setEventListener(this.audioSourceListener);
        // The encoder uses 2 channels when AdaptConfig prefetch is on and 1 otherwise, with the
        // camera's sample rate and the "Agora" tag.
        if (this.audioSourceListener != null) {
            ((MediaEncoder) this.audioSourceListener).startEncoder(2048, this.cameraConfig.audioSampleRate, AdaptConfig.InstanceHolder.instance.isPrefetch() ? 2 : 1, "Agora");
        }
        // The base class starts recording only after the core and the encoder are set up.
        super.startRecord();
    }

    @Override
    public void stopRecord() {
        Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE->AGORA", AgoraNormalPipeline.class.getSimpleName() + " stopRecord");
        // The player is removed through videoPlayer, which holds the same core that startRecord
        // added.
        if (this.pipelineContext != null) {
            ((PipelineHost) this.pipelineContext).removePlayer(videoPlayer);
        }
        super.stopRecord();
        // After the base class stops, encoder audio goes back to the camera config's audioRecord
        // flag, and the encoder restarts with the config's channel count and a different tag.
        if (this.audioSourceListener != null) {
            ((MediaEncoder) this.audioSourceListener).setAudioEnabled(this.cameraConfig.audioRecord);
            ((MediaEncoder) this.audioSourceListener).startEncoder(2048, this.cameraConfig.audioSampleRate, this.cameraConfig.audioChannels, "Momo");
        }
    }
}
