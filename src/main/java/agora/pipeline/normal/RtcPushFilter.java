/*
 * A push-stage pipeline filter that sends RTC controls to one RtcEngineImpl, built in the
 * constructor and held both as rtcEngine and as the base class's videoPlayer. Most setters store a
 * value on that engine and, when its inner engine object exists, also call the matching engine
 * method at once. Settings kept on the filter (stream type, start mode, push mode, frame listener,
 * event handler, double push) are copied onto the engine in startRecord, so they may be set before
 * recording starts. startRecord adds the engine as a player on the host and starts the audio
 * encoder with one channel. stopRecord removes it and starts the encoder again with the configured
 * channel count; both casts require pipelineContext to be a PipelineHost and audioSourceListener a
 * MediaEncoder.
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

import app.audio.device.record.AudioSourceListener;
import app.audio.device.record.MediaEncoder;
import app.engine.PipelineHost;
import app.live.media.log.Log2;
import app.engine.util.ObjectFactory;
import app.live.tx.RtcEngineImpl;
import app.pipeline.PipelineContext;
import app.player.api.FilterHost;
import app.player.callback.AudioController;
import camera.config.CameraConfig;
import camera.pipeline.FrameCallback;
import camera.pipeline.MusicStatusListener;
import player.control.rtc.RtcPlayerControl;
import video.channel.VideoChannelListener;

public class RtcPushFilter extends BasePushFilter implements RtcPlayerControl {
    /**
     * Defaults to 2; setStreamType writes it to the engine's pushStats at once, and startRecord
     * copies it there again.
     */
    public int streamType = 2;
    public RtcEngineImpl rtcEngine;
    /**
     * Read only in startRecord, where the one flag sets both the engine's doublePushEnabled and
     * doublePushAudio.
     */
    public boolean doublePush = false;
    public VideoChannelListener frameListener;
    public boolean started = false;
    public MRtcEventHandler eventHandler;
    /**
     * Copied to the engine's startMode in startRecord; -1 unless code outside this class assigns
     * it.
     */
    public int startMode = -1;
    /**
     * -1 means unset: startRecord only overrides the engine's pushMode when setPushMode has stored
     * another value.
     */
    public int pushMode = -1;

    /**
     * Same as the constructor below, except that the token is given to the engine when it is
     * created.
     */
    public RtcPushFilter(@NonNull Context context, @NonNull PipelineContext pipe,
                         @NonNull FilterHost hostFilter, @NonNull CameraConfig cameraConfig, @NonNull AudioSourceListener audioSourceListener, String token) {
        super(context, pipe, hostFilter, cameraConfig, audioSourceListener);
        new ObjectFactory<>();
        // 创建 播放器
        videoPlayer = rtcEngine = new RtcEngineImpl(getAppContext(), ((PipelineHost) pipelineContext).settings.cameraEvent, ((PipelineHost) pipelineContext).settings, cameraConfig, token);

    }

    public RtcPushFilter(@NonNull Context context, @NonNull PipelineContext pipe,
                         @NonNull FilterHost hostFilter, @NonNull CameraConfig cameraConfig, @NonNull AudioSourceListener audioSourceListener) {
        super(context, pipe, hostFilter, cameraConfig, audioSourceListener);
        new ObjectFactory<>();
        // 创建 播放器
        videoPlayer = rtcEngine = new RtcEngineImpl(getAppContext(), ((PipelineHost) pipelineContext).settings.cameraEvent, ((PipelineHost) pipelineContext).settings, cameraConfig);

    }

    @Override
    @RequiresApi(api = 19)
    public void setOutputMode(int outputMode) {
    }

    @Override
    public void setVideoPaused(boolean paused) {

    }

    @Override
    public void setFrameCallback(FrameCallback frameCallback) {
        Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE->AGORA", "Screen recording setOnFrameAvailabelCallback >>>>>>>>>>>>>>" + null);
        // The given callback is not passed on; when the engine exists, the host's and the base
        // class's frame callbacks are both set to null.
        if(rtcEngine!=null){
            ((PipelineHost) pipelineContext).setFrameCallback(null);
            super.setFrameCallback(null);
        }

    }

    @Override
    public void setStreamType(int type) {
        streamType = type;
        if (rtcEngine != null) {
            rtcEngine.pushStats.streamType=type;
        }
    }

    @Override
    public void setPreviewEnabled(boolean enable) {
        if (rtcEngine != null) {
            rtcEngine.setPreviewEnabled(enable);
        }
    }

    @Override
    public void setPublishAudio(boolean enable) {
        if (rtcEngine != null) {
            rtcEngine.publishAudio = enable;
        }
    }

    @Override
    public void setAudioEnabled(boolean enable) {
        if (rtcEngine != null && rtcEngine.engine != null) {
            if (enable) {
                rtcEngine.engine.enableAudio();
            } else {
                rtcEngine.engine.disableAudio();
            }
        }
    }

    @Override
    public int changeRole(int role) {
        // Returns -1 without an engine, and 0 when the engine exists but its inner engine is null,
        // since result starts at 0.
        if (rtcEngine != null) {
            rtcEngine.eventReporter.report("changeRole", role);
            Log2.getInstance().debug("MoMoRtcPushFilter", "call changeRole:" + role);
            // clientRole is written before the lock is taken, so the role branch below reads the
            // shared field and not the argument.
            rtcEngine.clientRole = role;
            int result = 0;
            synchronized (rtcEngine.roleLock) {
                // Role 1 must be prepared for broadcasting under roleLock before setClientRole is
                // called, so both steps happen as one unit.
                if (1 == role) {
                    rtcEngine.prepareBroadcast();
                }
                if (rtcEngine.engine != null) {
                    Log2.getInstance().debug("MoMoRtcPushFilter", "changeRole:" + role);
                    result = rtcEngine.engine.setClientRole(role);
                }
            }
            // role 2 is the audience
            if (rtcEngine.clientRole == 2) {
                rtcEngine.onAudienceRole();
                rtcEngine.pushStats.roleName = "MrtcAudience";
            } else {
                rtcEngine.onBroadcasterRole();
                // Broadcaster stats name depends on the engine's role flag: "M" gives MrtcMaster,
                // any other value gives MrtcSlaver.
                rtcEngine.pushStats.roleName = "M".equals(rtcEngine.getRoleFlag()) ? "MrtcMaster" : "MrtcSlaver";
            }
            // Change and start times are read by two separate clock calls, so they can differ by a
            // few milliseconds.
            rtcEngine.pushStats.roleChangeTime = System.currentTimeMillis();
            rtcEngine.pushStats.roleStartTime = System.currentTimeMillis();
            return result;
        }
        return -1;
    }

    @Override
    public void setLooping(boolean loop) {
        super.setLooping(loop);
        if (rtcEngine != null && rtcEngine.engine != null) {
            if (loop) {
                // Registering null first clears any observer already set before the engine
                // registers itself, and the flag records that it is registered.
                rtcEngine.engine.registerAudioFrameObserver(null);
                rtcEngine.engine.registerAudioFrameObserver(rtcEngine);
                rtcEngine.audioObserverRegistered = true;
            } else if (rtcEngine.externalAudioFrameObserver == null && !rtcEngine.audioObserverRequired) {
                rtcEngine.engine.registerAudioFrameObserver(null);
                rtcEngine.audioObserverRegistered = false;
            }
        }
    }

    @Override
    public void setPushMode(int pushMode) {
        this.pushMode = pushMode;
    }

    @Override
    public int setSpeakerphone(boolean useSpeaker) {
        if (rtcEngine != null && rtcEngine.engine != null) {
            // Returns the engine's result, or -1 when there is no engine or inner engine.
            return rtcEngine.engine.setEnableSpeakerphone(useSpeaker);
        }
        return -1;
    }

    @Override
    public void setListener(VideoChannelListener l) {
        this.frameListener = l;
        if (rtcEngine != null) {
            rtcEngine.videoChannelListener = frameListener;
        }
    }

    @Override
    public void unsubscribeRoom(long uid) {
        if (rtcEngine != null) {
            rtcEngine.eventReporter.report("unSubscribeOtherRoom", uid);
            // The uid is used directly as the channel id, e.g. uid 12345 stops the relay to
            // channel "12345".
            String channelId = String.valueOf(uid);
            // 0 stops the relay to the last subscribed channel
            if (uid == 0L) {
                channelId = rtcEngine.relayChannelId;
            }
            if (rtcEngine.engine != null) {
                // relayUid is the value saved by the last subscribeRoom call, whatever channel is
                // being stopped.
                rtcEngine.engine.stopChannelMediaRelay(rtcEngine.relayUid, channelId);
                Log2.getInstance().debug("MoMoRtcPushFilter", "lqdebug stopChannelMediaRelay ");
            }
        }
    }

    @Override
    public void setLocalAudioMuted(boolean enable) {
        super.setLocalAudioMuted(enable);
        if (rtcEngine != null) {
            // Muting only lowers the engine volume level to 0 and does not call
            // muteLocalAudioStream; unmuting restores level 1 and unmutes the stream.
            if(enable){
                rtcEngine.setVolumeLevel(0);
            }else{
                rtcEngine.setVolumeLevel(1);
                rtcEngine.localAudioMuted=false;
                if(rtcEngine.audioConfig != null && rtcEngine.audioConfig.enabled){
                    if(rtcEngine.engine != null) {
                        rtcEngine.engine.muteLocalAudioStream(false);
                    }
                } else if (rtcEngine.engine != null) {
                    // With no enabled audio config, the recording volume is restored first:
                    // recordingVolume 0.8 gives 80, and the int cast truncates, so 0.755 gives 75.
                    rtcEngine.engine.adjustRecordingSignalVolume((int)(rtcEngine.recordingVolume*100));
                    rtcEngine.engine.muteLocalAudioStream(false);
                }
            }
        }
    }

    @Override
    public void setLocalVideoMuted(boolean enable) {
        if (rtcEngine != null) {
            rtcEngine.localVideoMuted = enable;
            if(rtcEngine.engine != null) {
                rtcEngine.engine.muteLocalVideoStream(enable);
            }
        }
    }

    @Override
    public void setPlaybackVolume(int volume) {
        if(rtcEngine != null) {

            if(rtcEngine.engine != null) {
                // The volume is passed to the engine unchanged, with no range check here.
                rtcEngine.engine.adjustPlaybackSignalVolume(volume);
            }
        }
    }

    @Override
    public void setAllRemoteAudioMuted(boolean enable) {
        if (rtcEngine != null) {
            if(rtcEngine.engine != null) {
                rtcEngine.engine.muteAllRemoteAudioStreams(enable);
            }
        }
    }

    @Override
    public void renewToken(String token) {
        if (rtcEngine != null) {
            // The token is stored even without an inner engine, so the engine still holds the
            // latest one when its inner engine exists later.
            rtcEngine.token = token;
            if(rtcEngine.engine != null) {
                rtcEngine.engine.renewToken(token);
            }
        }
    }

    @Override
    public AudioController getPusher() {
        // The engine itself serves as the audio controller, so callers reach the same object this
        // filter configures.
        return rtcEngine;
    }

    @Override
    public void subscribeRoom(long rid, int uid) {
        // Nothing is recorded when the inner engine is null; the relay target is only saved below.
        if (rtcEngine != null) {
            if(rtcEngine.engine != null) {
                rtcEngine.eventReporter.report("subscribeOhterRoom", rid, uid);
                // The relay channel and uid are saved before the join check, so unsubscribeRoom(0)
                // and a pending relay can use them later.
                String channelId = rtcEngine.relayChannelId = String.valueOf(rid);
                rtcEngine.relayUid = uid;
                // The relay starts at once only after the channel is joined and an audio config
                // exists; otherwise relayPending marks it for later.
                if (rtcEngine.pushStats.joined && rtcEngine.audioConfig != null) {
                    int ret = rtcEngine.engine.startChannelMediaRelay(uid, channelId);
                    Log2.getInstance().debug("MoMoRtcPushFilter",
                            "lqdebug startChannelMediaRelay ret " + ret + "channelid =" + rid + "myUid =" + uid);
                } else {
                    // relay is not started yet, keep it pending
                    rtcEngine.relayPending = true;
                }
                Log2.getInstance().debug("MoMoRtcPushFilter", "lqdebug startChannelMediaRelay channelid =" + rid + "dstUid =" + uid);
            }
        }
    }

    @Override
    public void setRemoteAudioMute(long uid, boolean mute) {
        if (rtcEngine != null) {
            if(rtcEngine.engine != null) {
                // The long uid is cast to int, so values outside the int range lose their high
                // bits.
                rtcEngine.engine.muteRemoteAudioStream((int)uid, mute);
            }
        }
    }

    @Override
    public void setRole(int role) {
        // Unlike changeRole, this only reports and sets the role, with no lock, broadcast
        // preparation, stats or return value.
        if (rtcEngine != null) {
            rtcEngine.eventReporter.report("setRole", role);
            rtcEngine.clientRole = role;
            if (rtcEngine.engine != null) {
                rtcEngine.engine.setClientRole(role);
            }
        }
    }

    @Override
    public void setRemoteVideoMute(long uid, boolean mute) {
        if (rtcEngine != null) {
            if(rtcEngine.engine != null) {
                rtcEngine.engine.muteRemoteVideoStream((int)uid, mute);
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        if (rtcEngine != null) {
            // The engine's volume level is set before the base class applies the same volume.
            rtcEngine.setVolumeLevel(volume);
        }
        super.setVolume(volume);
    }

    @Override
    public void setOrientation(int newOrientation) {
        // The orientation is stored as businessType on the renderer and the filter; startRecord
        // applies it to the engine again.
        if (renderer != null) {
            renderer.businessType = newOrientation;
        }
        this.businessType = newOrientation;
        if (rtcEngine != null) {
            rtcEngine.applyOrientation(newOrientation);
        }

    }

    @Override
    public void setToken(String token) {
        if (rtcEngine != null) {
            // Only stores the token; renewToken also sends it to a running inner engine.
            rtcEngine.token = token;
        }
    }

    @Override
    public void setPusherHandler(MRtcPusherHandler pusherHandler) {
        if (rtcEngine != null) {
            rtcEngine.pusherHandler = pusherHandler;
        }
    }

    @Override
    public void setChannelHandler(MRtcChannelHandler channelHandler) {
        if (rtcEngine != null) {
            rtcEngine.channelHandler = channelHandler;
        }
    }

    @Override
    public boolean isSupported(String path) {
        if (rtcEngine != null) {
            Log2.getInstance().debug("MoMoRtcPushFilter", "startSurroundMusic");
            // Starts mixing the file at path once; while surroundMusicPlaying is true, further
            // calls do nothing but still return true.
            if (!rtcEngine.surroundMusicPlaying) {
                if (rtcEngine.engine != null) {
                    rtcEngine.engine.startAudioMixing(path, false, false, 1L);
                    rtcEngine.engine.adjustAudioMixingVolume(rtcEngine.mixingVolume);
                    // The playing flag is only set when the inner engine exists, so without it a
                    // later call tries again and the listener is notified again.
                    rtcEngine.surroundMusicPlaying = true;
                }
                if (rtcEngine.playerControl != null) {
                    // playerControl is cast to MediaEncoder to reach its music listener, which is
                    // told the status is 1.
                    MusicStatusListener musicStatusListener = ((MediaEncoder) rtcEngine.playerControl).musicStatusListener;
                    if (musicStatusListener != null) {
                        musicStatusListener.OnSurroundMusicStatus(null, 1, 0);
                    }
                }
            }
            return true;
        }
        // False only when there is no engine; whether mixing started does not change the result.
        return false;
    }

    @Override
    public void setLocalVideoEnabled(boolean enable) {
    }

    @Override
    public void stopRecord() {
        Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", RtcPushFilter.class.getSimpleName() + " stopRecord");
        // The engine is removed from the host's players before the base stops recording.
        if (pipelineContext != null) {
            ((PipelineHost) pipelineContext).removePlayer(videoPlayer);
        }
        // After the base stops, the encoder starts again with a 2048 buffer and the configured
        // sample rate and channel count, unlike the mono start in startRecord.
        super.stopRecord();
        if (null != audioSourceListener) {
            ((MediaEncoder) audioSourceListener).setAudioEnabled(cameraConfig.audioRecord);
            ((MediaEncoder) audioSourceListener).startEncoder(2048, cameraConfig.audioSampleRate, cameraConfig.audioChannels, "Momo");
        }
    }

    @Override
    public void setMicMuted(boolean mute) {
        if (rtcEngine != null) {
            // Unlike setLocalAudioMuted, this sets the mute flag and mutes the stream directly
            // without touching the volume level.
            rtcEngine.localAudioMuted = mute;
            if (rtcEngine.engine != null) {
                rtcEngine.engine.muteLocalAudioStream(mute);
            }
        }
    }

    @Override
    public void setStreamReplaceMode(boolean replace) {

        Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE->AGORA", RtcPushFilter.class.getSimpleName() + "setStreamReplaceMode:" + replace);
        if (rtcEngine != null) {
            if (replace) {
                Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE->AGORA", "set Stream ReplaceMode");
            }
            // Only stored on the engine; the log line above is the only other effect of true.
            rtcEngine.streamReplaceMode = replace;
        }
    }

    @Override
    public void muteAllRemoteVideo(boolean mute) {
        if(rtcEngine!=null){
            if(rtcEngine.engine != null) {
                rtcEngine.engine.muteAllRemoteVideoStreams(mute);
            }
        }
    }

    @Override
    public void setEncodeFormat(int encodeFormat, int width, int height, int rotate) {
        if (rtcEngine != null) {
            // Only the format is kept; width, height and rotate are not used here.
            rtcEngine.encodeFormat=encodeFormat;
        }
    }

    @Override
    public void stopSurroundMusic() {
        if (rtcEngine != null) {
            // The engine stops its surround music before the base class does.
            rtcEngine.stopSurroundMusic();
        }
        super.stopSurroundMusic();
    }


    @Override
    public void setDualStreamMode(boolean enable) {
        if (rtcEngine != null) {
            rtcEngine.eventReporter.report("enableDualStreamMode", enable);
            Log2.getInstance().debug("MoMoRtcPushFilter", "call enableDualStreamMode:" + enable);
            // Only the flag is stored on the engine; no engine call is made here.
            rtcEngine.dualStreamMode = enable;
        }
    }

    @Override
    public void setEventHandler(final MRtcEventHandler eventHandler) {
        // Kept on the filter as well, because startRecord copies this field onto the engine again.
        this.eventHandler = eventHandler;
        if (rtcEngine != null) {
            rtcEngine.eventHandler = eventHandler;
        }
    }

    @Override
    public void startRecord() {
        Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", RtcPushFilter.class.getSimpleName() + " startRecord");
        if (rtcEngine != null) {

            // Settings saved on the filter are copied onto the engine before it is added to the
            // host, so it starts with them.
            rtcEngine.pushStats.streamType = streamType;
            rtcEngine.startMode = startMode;
            rtcEngine.applyOrientation(businessType);
            rtcEngine.videoChannelListener = frameListener;
            // Both engine frame callbacks are cleared on every start.
            rtcEngine.frameCallback = null;
            rtcEngine.frameCallbackListener = null;
            rtcEngine.eventHandler = this.eventHandler;

            if (doublePush) {
                Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE->AGORA", "set double push");
            }
            rtcEngine.doublePushEnabled = doublePush;
            rtcEngine.doublePushAudio = doublePush;

        }

        // rtcEngine is not null-checked here, which relies on both constructors assigning it.
        if (pushMode != -1) {
            rtcEngine.pushMode = pushMode;
        }


        ((PipelineHost) pipelineContext).addPlayer(rtcEngine);
        if (null == videoPlayer) {
            return;
        }

        // The audio source listener gets the player's events before the encoder starts and before
        // the base starts recording.
        videoPlayer.setEventListener(audioSourceListener);

        // The encoder starts with a 2048 buffer, the configured sample rate and a fixed single
        // channel.
        if (null != audioSourceListener) {
            ((MediaEncoder) audioSourceListener).startEncoder(2048, cameraConfig.audioSampleRate, 1, "MomoRtc");
        }
        // The base class starts last, after the engine is added and the audio is set up.
        super.startRecord();
    }

    @Override
    public void setSeiHandler(MRtcReceiveSeiHandler seiHandler) {
        if (rtcEngine != null) {
            rtcEngine.seiHandler = seiHandler;
        }
    }

    @Override
    public void setAudioHandler(MRtcAudioHandler audioHandler, int sampleRate, int audioChannels) {
        // The base class gets the handler with the sample rate and channel count; the engine only
        // stores the handler.
        super.setAudioHandler(audioHandler, sampleRate, audioChannels);
        if (rtcEngine != null) {
            rtcEngine.audioHandler = audioHandler;
        }
    }

    @Override
    public void setTokenWillExpireHandler(MRtcTokenWillExpireHander tokenWillExpireHandler) {
        // Only stored on the engine; the filter keeps no copy, so setting it with no engine has no
        // effect.
        if (rtcEngine != null) {
            rtcEngine.tokenWillExpireHandler = tokenWillExpireHandler;
        }
    }


}
