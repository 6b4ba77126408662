/*
 * Runs one real-time link-mic session on top of a shared PipelineRegister. The constructor stores
 * the register, the user identity and the provider type. enterRoom copies media and room settings
 * into the register's CameraConfig, builds a pusher class chosen by provider type, adds it to the
 * register's pushers and starts it. Every other method forwards to linkMicPusherPipeline only
 * after enterRoom has created it. The mute/enable flags and several listener fields are also
 * stored, so values set before enterRoom are applied when the pusher is built. leaveRoom
 * unregisters any empty input and leaves the channel.
 */
package com.talvetra.momomediaext;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvetra.mediacore.coninf.MRtcAudioHandler;
import com.talvetra.mediacore.coninf.MRtcChannelHandler;
import com.talvetra.mediacore.coninf.MRtcEventHandler;
import com.talvetra.mediacore.coninf.MRtcPusherHandler;
import com.talvetra.mediacore.coninf.MRtcReceiveSeiHandler;
import com.talvetra.mediacore.coninf.MRtcTokenWillExpireHander;
import com.talvetra.momomediaext.utils.MMLiveMediaConfig;
import com.talvetra.momomediaext.utils.MMLiveRoomParams;
import com.talvetra.momomediaext.utils.MMLiveTranscoding;
import com.talvetra.momomediaext.utils.MMLiveUserConfig;

import app.live.media.log.Log2;
import app.link.RecordCallbacks;
import player.control.api.BasicPlayerControl;
import player.control.rtc.RtcPlayerControl;
import lib.engine.module.impl.PipelineRegister;
import lib.engine.module.impl.input.EmptyInput;
import agora.pipeline.normal.AgoraNormalPipeline;
import agora.pipeline.normal.BasePushFilter;
import agora.pipeline.normal.RtcPushFilter;
import agora.pipeline.normal.PushPipeline;
import lib.engine.config.ConfigEntry;
import lib.engine.config.ConfigStore;
import app.config.PushConfigParser;
import app.config.Renderer;
import camera.config.CameraConfig;
import video.channel.VideoChannelListener;

import java.security.InvalidParameterException;

/*
 * 仅仅一个RTC的功能，可以根据参数连接其他服务
 * */
public class MMLiveRTC {
    /**
     * Chosen provider; enterRoom maps it to a link type, and MMLiveTypeConfNONE makes enterRoom
     * return -2.
     */
    public MMLiveRoomParams.MMLivePushType liveRTCType = MMLiveRoomParams.MMLivePushType.MMLiveTypeConfNONE;
    public boolean enableVideo = true;
    public boolean enableAudio = true;
    /**
     * When either muteLocalVideo is true or enableVideo is false, enterRoom registers an
     * EmptyInput instead of relying on camera video.
     */
    public boolean muteLocalVideo = false;
    public boolean muteLocalAudio = false;
    public MRtcEventHandler rtcEventHandler;
    public VideoChannelListener videoChannelListener;

    /**
     * Either replaced by the constructor argument or filled with "0" strings. provider and
     * businessType are parsed with Integer.valueOf in enterRoom, so they must hold numeric text.
     */
    public MMLiveUserConfig mLiveUserConfig = new MMLiveUserConfig();
    public RecordCallbacks moduleRegister = null;
    public MMLiveMediaConfig liveMediaConfig;//视频编码参数
    public MMLiveRoomParams liveRoomParams;//房间信息，加入房间时的参数
    /**
     * Null until enterRoom builds a pusher; each forwarding method checks it, so calls made
     * earlier do nothing on the pipeline.
     */
    public BasePushFilter linkMicPusherPipeline; //推拉流
    /**
     * Set only when enterRoom registered an empty input; leaveRoom unregisters it and clears this
     * field.
     */
    public BasicPlayerControl emptyInputPipline;
    /**
     * Recorded by setRoomMode; enterRoom does not read it.
     */
    public MMLiveRoomParams.MMLiveRoomMode mLiveRoomMode = MMLiveRoomParams.MMLiveRoomMode.MMLIVEROOMMODELIVE;

    /**
     * Listeners kept so enterRoom can attach them to a pusher created later; mRtcAudioHandler is
     * also reused by enableAudioVolumeIndication.
     */
    public MRtcChannelHandler mRtcChannelHandler = null;
    public MRtcTokenWillExpireHander mRtcTokenWillExpireHander = null;
    public MRtcReceiveSeiHandler mRtcReceiveSeiHandler = null;
    public MRtcPusherHandler mRtcPusherHandler = null;
    public MRtcAudioHandler mRtcAudioHandler = null;

    public MMLiveRTC(RecordCallbacks moduleRegister,
                     MMLiveUserConfig liveUserConfig,
                     MMLiveRoomParams.MMLivePushType type) {
        // The register is cast to PipelineRegister in enterRoom, leaveRoom and setLiveTranscoding,
        // so any other RecordCallbacks type fails there with ClassCastException.
        this.moduleRegister = moduleRegister;
        this.liveRTCType = type;

        if (liveUserConfig != null) {
            this.mLiveUserConfig = liveUserConfig;
        } else {
            // Numeric placeholders let the Integer.valueOf parses of provider and businessType in
            // enterRoom succeed when no config is given.
            this.mLiveUserConfig.appid = "0";
            this.mLiveUserConfig.userid = "0";
            this.mLiveUserConfig.roomid = "0";
            this.mLiveUserConfig.provider = "0";
            this.mLiveUserConfig.businessType = "0";
        }
    }

    //进入推流，传入推流信息
    public int enterRoom(@NonNull MMLiveMediaConfig mediaConfig, @NonNull MMLiveRoomParams roomParams, MMLiveTranscoding transcoding) {
        // Returns 0 once the pusher is started. It returns -1 when userId or channel is null or
        // empty, -2 for MMLiveTypeConfNONE, and -3 when no pusher could be built because the
        // register has no main input. It throws InvalidParameterException when an empty input is
        // needed but the register is not set up.
        this.liveMediaConfig = mediaConfig;
        this.liveRoomParams = roomParams;

        //获取pipline，开始推流
        //记录下视频流回调用的关键变量信息
        PipelineRegister register = (PipelineRegister) moduleRegister;
        // The register's own settings object is edited in place, so the later write back to
        // register.encodeSettings stores the same reference.
        CameraConfig cameraConfig = register.encodeSettings;

        // Capture, preview and output all take the encode size; output may be replaced below by
        // the transcoding canvas.
        cameraConfig.captureWidth = mediaConfig.encodeWidth;
        cameraConfig.previewWidth = mediaConfig.encodeWidth;
        cameraConfig.captureHeight = mediaConfig.encodeHeight;
        cameraConfig.previewHeight = mediaConfig.encodeHeight;
        cameraConfig.outputWidth = mediaConfig.encodeWidth;
        cameraConfig.outputHeight = mediaConfig.encodeHeight;
        cameraConfig.videoFps = mediaConfig.videoFPS;
        cameraConfig.pushUrl = mediaConfig.url;
        // Only codec type 2 enables H.265; every other value leaves it off.
        cameraConfig.h265Enabled = mediaConfig.videoCodecType == 2 ? true : false;
        cameraConfig.videoBitrate = mediaConfig.videoBitRate;
        cameraConfig.audioChannels = mediaConfig.audioChannels;
        cameraConfig.audioSampleRate = mediaConfig.audioSampleRate;
        cameraConfig.audioBitrate = mediaConfig.audioBitrate;
        cameraConfig.userSig = roomParams.userSig;

        try {
            // Both ids must be non-empty. Otherwise the error handler gets -100 and -1 is
            // returned, although the encode fields above are already written.
            if (roomParams.userId != null && roomParams.channel != null && roomParams.userId.length() > 0 && roomParams.channel.length() > 0) {
                // The long is narrowed to int, keeping the low 32 bits: "4294967297" becomes 1.
                // uid and localUid always get the same value.
                cameraConfig.uid = cameraConfig.localUid = (int) Long.parseLong(roomParams.userId);
            }else {
                if (rtcEventHandler != null){
                    rtcEventHandler.onError(-100);
                }
                return -1;
            }
        } catch (NumberFormatException e) {
            // A non-numeric userId ends here. The uid fields keep their previous values and
            // enterRoom continues.
            e.printStackTrace();
        }

        if (transcoding != null) {
            // The canvas overrides output size only when both sides are positive. For example, an
            // encode size of 720x1280 with a 1280x720 canvas gives output 1280x720 while capture
            // stays 720x1280.
            if (transcoding.canvasWidth > 0 && transcoding.canvasHeight > 0) {
                cameraConfig.outputHeight = transcoding.canvasHeight;
                cameraConfig.outputWidth = transcoding.canvasWidth;
            }
        }

        cameraConfig.channel = roomParams.channel;
        //2: 观众, 1: 主播
        cameraConfig.clientRole = roomParams.role == MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleAudience ? 2 : 1;
        cameraConfig.host = roomParams.isHost;
        // Parsing here throws NumberFormatException for non-numeric provider text before any
        // pusher is created; bizNo is reassigned from businessType before use.
        int bizNo = Integer.valueOf(mLiveUserConfig.provider);

        register.encodeSettings = cameraConfig;
        // AGORALINK stays in effect for any type the switch does not name.
        RecordCallbacks.LinkType linkType = RecordCallbacks.LinkType.AGORALINK;//默认推AGORA

        //直接根据type，赋值一个pusher
        switch (liveRTCType) {
            case MMLiveTypeConfAG:
                //使用声网
                linkType = RecordCallbacks.LinkType.AGORALINK;
                break;
            case MMLiveTypeConfTX:
                //使用TX
                linkType = RecordCallbacks.LinkType.TXLINK;
                break;
            case MMLiveTypeConfWL:
                //使用魏拉
                linkType = RecordCallbacks.LinkType.WEILALINK;
                break;
            case MMLiveTypeConfMM:
                //自传
                linkType = RecordCallbacks.LinkType.MOMORTCLINK;
                break;
            case MMLiveTypeConfNONE:
                // Returns after cameraConfig has already been updated, so the register keeps the
                // new encode settings.
                return -2;
            default:
                break;
        }

        String confId = roomParams.confId;

        // With no local video to send, an EmptyInput supplies the input state the pusher
        // constructors read from mainInput.
        if (muteLocalVideo || !enableVideo) {
            //不能推流，就需要注册一个空的输入
            if (register.pipeline == null) {
                throw new InvalidParameterException("Must startRegister first");
            }
            Log2.getInstance().log("Pipeline_Normal_pip->PIPLINE", "registerEmptyInput ");
            EmptyInput emptyInput = new EmptyInput();
            register.emptyInput = emptyInput;
            // The empty input becomes mainInput only when none exists. If a main input exists but
            // no render pipeline does, setup is rejected.
            if (register.mainInput == null) {
                register.mainInput = emptyInput;
            } else if (register.renderPipeline == null) {
                throw new InvalidParameterException("you have to many inout or you should startRegister first");
            }
            // Kept so leaveRoom can unregister it.
            emptyInputPipline = register.emptyInput;
        }

        //需要有一个身份信息
        Renderer renderer = new Renderer();
        renderer.appId = mLiveUserConfig.appid;
        renderer.userId = mLiveUserConfig.userid;
        renderer.setRoomId(mLiveUserConfig.roomid);
        renderer.provider = Integer.valueOf(mLiveUserConfig.provider);
        renderer.businessType = Integer.valueOf(mLiveUserConfig.businessType);

        BasePushFilter basePipeline = null;
        BasePushFilter pusherPipeline = null;
        //已有输入时，按连麦类型注册连麦推流
        synchronized (register) {
            if (register.mainInput != null) {
                Log2.getInstance().log("Pipeline_Normal_pip->PIPLINE", "registerLinkMicPusher");
                // Each provider has two constructors; the confId variant is used only when confId
                // is non-empty.
                if (linkType == RecordCallbacks.LinkType.AGORALINK) {
                    AgoraNormalPipeline pusher;
                    if (TextUtils.isEmpty(confId)) {
                        pusher = new AgoraNormalPipeline(register.getContext(), register.pipeline,
                                register.mainInput.getState(), register.encodeSettings, register.createSurroundMusic());
                    } else {
                        pusher = new AgoraNormalPipeline(register.getContext(), register.pipeline,
                                register.mainInput.getState(), register.encodeSettings, register.createSurroundMusic(), confId);
                    }
                    basePipeline = pusher;
                    pusherPipeline = pusher;
                } else if (linkType == RecordCallbacks.LinkType.MOMORTCLINK) {
                    RtcPushFilter pusher;
                    if (TextUtils.isEmpty(confId)) {
                        pusher = new RtcPushFilter(register.getContext(), register.pipeline,
                                register.mainInput.getState(), register.encodeSettings, register.createSurroundMusic());
                    } else {
                        pusher = new RtcPushFilter(register.getContext(), register.pipeline,
                                register.mainInput.getState(), register.encodeSettings, register.createSurroundMusic(), confId);
                    }
                    basePipeline = pusher;
                    pusherPipeline = pusher;
                } else if (linkType == RecordCallbacks.LinkType.TXLINK) {
                    PushPipeline pusher;
                    if (TextUtils.isEmpty(confId)) {
                        pusher = new PushPipeline(register.getContext(), register.pipeline,
                                register.mainInput.getState(), register.encodeSettings, register.createSurroundMusic());
                    } else {
                        pusher = new PushPipeline(register.getContext(), register.pipeline,
                                register.mainInput.getState(), register.encodeSettings, register.createSurroundMusic(), confId);
                    }
                    basePipeline = pusher;
                    pusherPipeline = pusher;
                }
                basePipeline.renderer = renderer;
                // The new pusher's output node replaces the register's output node, and the output
                // target's node too when a target exists.
                register.outputNode = basePipeline.getOutputNode();
                if (register.outputTarget != null) {
                    register.outputTarget.outputNode = basePipeline.getOutputNode();
                }
                // The pusher list has its own lock, taken inside the register lock.
                synchronized (register.pushers) {
                    register.pushers.add(basePipeline);
                }
            }
        }
        // Assigned even when null, so after a -3 return every forwarding method stays a no-op.
        linkMicPusherPipeline = pusherPipeline;
        if (basePipeline == null) {
            return -3;
        }

        // All configuration is applied before start() at the end of this method.
        basePipeline.setVideoBitrate(mediaConfig.videoBitRate);
        linkMicPusherPipeline.setChannelKey(liveRoomParams.channelKey);
        linkMicPusherPipeline.setStreamConfig(cameraConfig);
        linkMicPusherPipeline.muteLocalVideo(muteLocalVideo);
        linkMicPusherPipeline.setInitialAudioMute(muteLocalAudio);
        linkMicPusherPipeline.enableVideo(enableVideo);
        linkMicPusherPipeline.enableAudio(enableAudio);
        // Media type 1 means audio plus video and 2 means audio only, the same mapping
        // setEnableVideo uses.
        if (enableVideo) {
            linkMicPusherPipeline.setMediaType(1);
        } else {
            linkMicPusherPipeline.setMediaType(2);
        }
        // Reuses the role code computed above: 2 for audience, 1 otherwise.
        linkMicPusherPipeline.setInitialClientRole(cameraConfig.clientRole);
        bizNo = Integer.valueOf(mLiveUserConfig.businessType);
        linkMicPusherPipeline.setBusinessType(bizNo);

        // Attaches listeners stored before enterRoom; setters called afterwards forward directly
        // to the pusher.
        linkMicPusherPipeline.setRtcEventHandler(rtcEventHandler);
        linkMicPusherPipeline.setVideoChannelListener(videoChannelListener);

        //推流设置的时候，应用相关的设置
        ConfigEntry appConfig = ConfigStore.instance.getConfig(mLiveUserConfig.appid);
        if (appConfig != null) {
            PushConfigParser.SdkConfig sdkConfig = appConfig.sdkConfig;
            if (sdkConfig != null) {
                PushConfigParser.ParserHolder.instance.applySettings(sdkConfig);
                // A startupDelay value of 1 turns the feature on, and so does a retryMode value of
                // 1; any other value turns it off.
                cameraConfig.startupDelayEnabled = appConfig.sdkConfig.startupDelay == 1 ? true : false;
                cameraConfig.sessionTimeout = appConfig.sdkConfig.sessionTimeout;
                cameraConfig.maxSessionAge = appConfig.sdkConfig.maxSessionAge;
                cameraConfig.retryEnabled = appConfig.sdkConfig.retryMode == 1 ? true : false;
                cameraConfig.batchSize = appConfig.sdkConfig.batchSize;

                // batchCount and uploadRetries are replaced only by positive values, so 0 or a
                // negative value keeps what cameraConfig already held.
                if (appConfig.sdkConfig.batchCount > 0) {
                    cameraConfig.batchCount = appConfig.sdkConfig.batchCount;
                }
                if (appConfig.sdkConfig.uploadRetries > 0) {
                    cameraConfig.uploadRetries = appConfig.sdkConfig.uploadRetries;
                }
            }
        }

        //混流参数,在才能够传递下去
        if (transcoding != null) {
            // Transcoding is applied only with a positive bitrate. The encoder is updated with
            // that bitrate, the stream fps and the output size, which is the canvas size if one
            // was set above.
            if (transcoding.videoBitrate > 0) {
                if (transcoding.videoBitrate > 0) {
                    linkMicPusherPipeline.updateEncodeParams(transcoding.videoBitrate, cameraConfig.videoFps, cameraConfig.outputWidth, cameraConfig.outputHeight);
                }

                // An empty mix id defaults to the room userId.
                if (transcoding.mid == null || transcoding.mid.length() <= 0) {
                    transcoding.mid = roomParams.userId;
                }

                // The pusher now exists, so setLiveTranscoding takes effect instead of being
                // skipped.
                setLiveTranscoding(transcoding);
            }
        }

        if (linkType == RecordCallbacks.LinkType.WEILALINK) {
            linkMicPusherPipeline.setWeilaMode(true);
        }

        //注册Listener
        linkMicPusherPipeline.setChannelHandler(mRtcChannelHandler);
        linkMicPusherPipeline.setTokenWillExpireHandler(mRtcTokenWillExpireHander);
        linkMicPusherPipeline.setReceiveSeiHandler(mRtcReceiveSeiHandler);
        linkMicPusherPipeline.setPusherHandler(mRtcPusherHandler);

        linkMicPusherPipeline.enableOutputCallback(true);

        // Started last, after listeners, encode settings and transcoding are all in place.
        linkMicPusherPipeline.start();
        return 0;
    }

    //向其他房间连麦
    public void accrossOtherRoom(String cname, int uid) {
        if (linkMicPusherPipeline != null) {
            // cname must be numeric text; Long.valueOf throws NumberFormatException otherwise, and
            // the same holds in unaccrossOtherRoom.
            linkMicPusherPipeline.joinOtherRoom(Long.valueOf(cname), uid);
        }
    }

    public void unaccrossOtherRoom(String cname) {
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.leaveOtherRoom(Long.valueOf(cname));
        }
    }

    public MMLiveMediaConfig getPusherConfig() {
    return liveMediaConfig;
    }

    /**
     * Reports 0 before enterRoom has created a pusher.
     */
    public long getRealTimePushBitRate() {
        if (linkMicPusherPipeline != null) {
            return linkMicPusherPipeline.getRealTimePushBitRate();
        }
        return 0;
    }

    public void setPlaybackVolume(float volume) {
        if (linkMicPusherPipeline != null) {
            // The 0..1 float becomes an int percentage by truncation: 0.5 gives 50 and 0.999 gives
            // 99.
            linkMicPusherPipeline.setPlaybackVolume((int) (volume * 100));
        }
    }

    //设置房间模式
    public void setRoomMode(MMLiveRoomParams.MMLiveRoomMode mode) {
        mLiveRoomMode = mode;
        if (linkMicPusherPipeline != null) {
            // Live mode maps to layout 0 and communication to 1; any other mode falls back to 0.
            // The mode is stored even when there is no pusher yet.
            int layout = 0;
            switch (mode) {
                case MMLIVEROOMMODELIVE:
                    layout = 0;
                    break;
                case MMLIVEROOMMODECOMMUNICATION:
                    layout = 1;
                    break;
                default:
                    layout = 0;
                    break;
            }

            linkMicPusherPipeline.setRoomMode(layout);
        }
    }

    public void setRoomParams(MMLiveRoomParams params) {
        // Only replaces the stored params; a running pusher is not updated, and the next enterRoom
        // overwrites this field.
        liveRoomParams = params;
    }

    public void enableStreamReplace(boolean enable) {
        //支持替换流
        if (linkMicPusherPipeline != null) {
            // Stream replacement and input replacement are always switched together.
            linkMicPusherPipeline.enableStreamReplace(enable);
            linkMicPusherPipeline.enableReplaceInput(enable);
        }
    }

    //设置监听,绑定本对象和底层回调关系
    public void setRtcListener(MRtcEventHandler listener, VideoChannelListener videoChannelListener) {
        // Stored so that enterRoom attaches them if the pusher does not exist yet.
        this.rtcEventHandler = listener;
        this.videoChannelListener = videoChannelListener;
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.setRtcEventHandler(rtcEventHandler);
            linkMicPusherPipeline.setVideoChannelListener(videoChannelListener);
        }

    }

    public void addMRtcChannelHandler(MRtcChannelHandler listener) {
        this.mRtcChannelHandler = listener;
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.setChannelHandler(listener);
        }
    }

    public void addMRtcAudioHandler(MRtcAudioHandler listener) {
        this.mRtcAudioHandler = listener;
        if (linkMicPusherPipeline != null) {
            // Registers the audio handler with interval and smooth both set to 100;
            // enableAudioVolumeIndication can later pass other values.
            linkMicPusherPipeline.setAudioHandler(listener, 100, 100);
        }
    }

    public void addMRtcPusherHandler(MRtcPusherHandler listener) {
        this.mRtcPusherHandler = listener;
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.setPusherHandler(listener);
        }
    }

    public void addReceiveSeiHandler(MRtcReceiveSeiHandler listener) {
        this.mRtcReceiveSeiHandler = listener;
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.setReceiveSeiHandler(listener);
        }
    }

    public void addMRtcTokenWillExpireHander(MRtcTokenWillExpireHander listener) {
        this.mRtcTokenWillExpireHander = listener;
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.setTokenWillExpireHandler(listener);
        }
    }

    public void updateChannelKey(String channelKey) {
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.updateChannelKey(channelKey);
        }
    }


    public void enableAudioVolumeIndication(int interval, int smooth, boolean report_vad) {
        if (linkMicPusherPipeline != null) {
            // Passes the handler stored by addMRtcAudioHandler, so that method must be called
            // first or a null handler is passed.
            linkMicPusherPipeline.setAudioHandler(this.mRtcAudioHandler, interval, smooth);
        }
    }

    public void setRestartWithURL(String url) {

    }

    public void updateConferenceBackgroundImage(String url) {

    }

    public void setEnableWebSdkInteroperability(boolean enable) {

    }

    //切换连麦角色
    public void setClientRole(MMLiveRoomParams.MMLiveClientRole role) {
        if (linkMicPusherPipeline != null) {
            // -1 marks an unmatched role; only the positive codes 1 and 2 reach switchClientRole.
            int crole = -1;
            switch (role) {
                case MMLiveRTCClientRoleAudience:
                    crole = 2;
                    break;
                case MMLiveRTCClientRoleBroadcaster:
                    crole = 1;
                    break;
            }

            if (crole > 0) {
                linkMicPusherPipeline.switchClientRole(crole);
            }
        }
    }

    public void enableRemoteIO(boolean needAdjust) {

    }

    public void setVoicebackwardsEnable(boolean enable) {
        if (linkMicPusherPipeline != null) {
            // Turns the pusher's looping on or off for voice playback back to the local user.
            linkMicPusherPipeline.setLooping(enable);
        }
    }

    public void enableSoftAEC(boolean softAec) {

    }

    public void adjustRemoteUserVolmue(int uid, float volume) {

    }

    public void setMasterAudioVolume(float gainDb) {
        if (linkMicPusherPipeline != null) {
            // The gain value is passed to the pusher unchanged.
            linkMicPusherPipeline.setVolume(gainDb);
        }
    }

    public void setConferencePlaybackSpeakerphone(boolean enable) {

    }


    public void setRemoteVideoStreamMute(int nUId, boolean mute) {
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.muteRemoteVideoStream(nUId, mute);
        }
    }

    //禁画前后摄像头
    public void setLocalVideoMute(boolean bMute) {
        // The stored flag also decides, on the next enterRoom, whether an empty input is
        // registered.
        muteLocalVideo = bMute;
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.muteLocalVideo(bMute);
        }
    }

    //禁音前后麦克风
    public void setLocalAudioMute(boolean bMute) {
        // Stored so a later enterRoom starts the pusher with this initial audio mute.
        muteLocalAudio = bMute;
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.muteLocalAudio(bMute);
        }
    }

    public void setEnableAudio(boolean bEnable) {
        enableAudio = bEnable;
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.enableAudio(bEnable);
        }
    }

    public void setEnableVideo(boolean bEnable) {
        enableVideo = bEnable;
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.enableVideo(bEnable);

            // Keeps the media type consistent with the video flag, as enterRoom does.
            if (enableVideo) {
                linkMicPusherPipeline.setMediaType(1);
            } else {
                linkMicPusherPipeline.setMediaType(2);
            }
        }
    }

    public void setEnableSpeakerphone(boolean bEnable) {
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.setEnableSpeakerphone(bEnable);
        }
    }

    public void setAllRemoteAudioMute(boolean isMuteAll) {
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.muteAllRemoteAudio(isMuteAll);
        }
    }

    public void setAllRemoteVideoMute(boolean isMuteAll) {
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.muteAllRemoteVideo(isMuteAll);
        }
    }

    public void setRemoteDualVideo(boolean bDual) {
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.setRemoteDualVideo(bDual);
        }
    }

    public void setRemoteAudioStreamMute(int nUId, boolean mute) {
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.muteRemoteAudioStream(nUId, mute);
        }
    }

    //离开房间
    public void leaveRoom() {

        // Does nothing before enterRoom. The empty input is unregistered before leaving the
        // channel, while the pusher reference and its entry in register.pushers are kept.
        if (linkMicPusherPipeline != null) {
            if (emptyInputPipline != null) {
                ((PipelineRegister) moduleRegister).unregisterPipeline(emptyInputPipline);
                emptyInputPipline = null;
            }
            linkMicPusherPipeline.leaveChannel();
        }
    }

    /*****
     * 混流设置
     */
    public void setLiveTranscoding(MMLiveTranscoding tc) {

        // A no-op before enterRoom. When the canvas has positive width and height, the register's
        // output size follows it. The settings are passed to the pusher as tc.toString().
        if (linkMicPusherPipeline != null && tc != null) {

            // 更新编码器的参数
            CameraConfig cameraConfig = ((PipelineRegister) moduleRegister).encodeSettings;
            //设置视频编码参数
            if (cameraConfig != null && tc.canvasWidth > 0 && tc.canvasHeight > 0) {
                cameraConfig.outputHeight = tc.canvasHeight;
                cameraConfig.outputWidth = tc.canvasWidth;
            }
            linkMicPusherPipeline.setLiveTranscoding(tc.toString());
        }
    }

    public void startSurroundMusic(String file) {
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.isSupported(file);
        }
    }

    public void stopSurroundMusic() {
        // Forwards only when a pusher exists, like the other audio controls.
        if (linkMicPusherPipeline != null) {
            linkMicPusherPipeline.stopSurroundMusic();
        }
    }


}
