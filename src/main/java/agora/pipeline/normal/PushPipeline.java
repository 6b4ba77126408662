/*
 * Adapts the generic RTC player-control interface onto one push engine, which the constructors
 * create and install as both the pipeline's video player and its pusher. Most setters do one of
 * two things: they store a value on this object or on the engine, or they forward the call to the
 * live engine of the room held by the room-manager singleton. When the engine, the room or its
 * live engine is null, these setters do nothing. startRecord copies the values held here onto the
 * engine, registers it with the pipeline host, starts the audio encoder and then calls the base
 * start, while stopRecord removes the engine from the host and restarts the encoder with the
 * camera config's settings.
 */
package agora.pipeline.normal;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.talvetra.mediacore.coninf.MRtcAudioHandler;
import com.talvetra.mediacore.coninf.MRtcChannelHandler;
import com.talvetra.mediacore.coninf.MRtcEventHandler;
import com.talvetra.mediacore.coninf.MRtcPusherHandler;
import com.talvetra.mediacore.coninf.MRtcReceiveSeiHandler;
import com.talvetra.mediacore.coninf.MRtcTokenWillExpireHander;

import app.player.impl.StreamStats;
import app.log.Logger;
import app.audio.device.record.AudioSourceListener;
import app.audio.device.record.MediaEncoder;
import camera.CameraEvent;
import app.engine.EngineSettings;
import app.engine.PipelineHost;
import camera.config.CameraConfig;
import app.live.media.log.Log2;
import camera.pipeline.FrameCallback;
import camera.pipeline.MusicStatusListener;
import app.player.api.FilterHost;
import app.player.callback.AudioController;
import app.player.callback.PlayerControl;
import app.engine.util.ObjectFactory;
import app.pipeline.PipelineContext;
import app.room.RoomManagerHolder;
import app.live.tx.TxPushFilter;
import player.control.rtc.RtcPlayerControl;
import liveroom.adapter.LiveRoomEngine;
import video.channel.VideoChannelListener;

public class PushPipeline extends BasePushFilter implements RtcPlayerControl {

    /**
     * Kept here as well as on the engine so startRecord can copy it again onto the engine before
     * the engine is attached.
     */
    public MRtcEventHandler eventHandler;

    public TxPushFilter pushEngine;
    /**
     * Copied into both the engine's doublePushEnabled and dualPushMode flags in startRecord; no
     * method of this class assigns it.
     */
    public boolean doublePushEnabled = false;


    /**
     * Copied into the engine stats as the quality at startRecord unless setStreamType changes
     * it.
     */
    public int videoQuality = 2;
    /**
     * Starts at -1 and is copied into the engine's sourceType in startRecord; no method of this
     * class assigns it.
     */
    public int sourceType = -1;
    /**
     * -1 means unset; startRecord passes the value to the engine's setFrameIndex only when it is
     * not -1.
     */
    public int audioMode = -1;
    /**
     * Stored by setListener; no other method of this class reads it.
     */
    public VideoChannelListener listener;


    /**
     * Builds the push engine from the host's engine settings and camera event, passing roomId
     * through to it; pipelineContext must be a PipelineHost, or the cast throws
     * ClassCastException.
     */
    public PushPipeline(@NonNull Context context,
                        @NonNull PipelineContext pipelineContext, @NonNull FilterHost mListener,
                        @NonNull CameraConfig config, @NonNull AudioSourceListener listener,
                        String roomId) {
        super(context, pipelineContext, mListener, config, listener);
        new ObjectFactory<>();
        EngineSettings settings = ((PipelineHost) this.pipelineContext).settings;
        CameraEvent cameraEvent = settings.cameraEvent;
        TxPushFilter engine = new TxPushFilter(getContext(), cameraEvent, settings, config, roomId);
        // videoPlayer and pushEngine refer to the same engine, so the base class and stopRecord's
        // removePlayer work on the object that startRecord configured.
        videoPlayer = engine;
        pushEngine = engine;
    }

    /**
     * Same construction as the other constructor, except that no room id is given to the engine.
     */
    public PushPipeline(@NonNull Context context,
                        @NonNull PipelineContext pipelineContext, @NonNull FilterHost mListener,
                        @NonNull CameraConfig config, @NonNull AudioSourceListener listener) {
        super(context, pipelineContext, mListener, config, listener);
        new ObjectFactory<>();
        EngineSettings settings = ((PipelineHost) this.pipelineContext).settings;
        CameraEvent cameraEvent = settings.cameraEvent;
        TxPushFilter engine = new TxPushFilter(getContext(), cameraEvent, settings, config);
        videoPlayer = engine;
        pushEngine = engine;
    }

    @Override
    public void setVideoOption(FrameCallback callback) {
        Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", "Screen recording setOnFrameAvailabelCallback >>>>>>>>>>>>>>" + null);
        if (pushEngine == null) {
            return;
        }
        // The frame callback is always cleared, whatever is passed in
        ((PipelineHost) pipelineContext).setFrameCallback(null);
        // The base class also receives null, so no frame callback remains registered at either
        // level.
        super.setVideoOption(null);
    }

    @Override
    public void setStreamType(int quality) {
        // Stored even when there is no engine, so the quality is applied later by startRecord.
        videoQuality = quality;
        if (pushEngine == null) {
            return;
        }
        pushEngine.qualityLevel = quality;
    }

    @Override
    public void setPreviewMirror(boolean enableMirror) {
        if (pushEngine != null) {
           // The mirror flag is forwarded as the engine's mute flag.
           pushEngine.setMute(enableMirror);
        }
    }

    @Override
    public void setMuteLocalAudio(boolean muted) {
        if (pushEngine != null) {
            // Like the other room-engine calls in this class, the call is dropped silently when no
            // room or live engine exists; nothing is queued for later.
            if (RoomManagerHolder.getInstance().room != null) {
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    rtcEngine.setMicMute(muted);
                }
            }
        }
    }


    @Override
    public void setChannelName(String channelName) {
        if (pushEngine != null) {
            pushEngine.channelName = channelName;
        }
    }


    @Override
    public int changeRole(int role) {
        // Returns 0 only when the engine and a room exist and the role differs from the current
        // one; otherwise it returns -1 and changes nothing beyond the report and log.
        int result = -1;
        if (pushEngine != null) {
            pushEngine.eventReporter.report("changeRole", role);
            Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->TX", "call changeRole:" + role);
            if (role != pushEngine.role && RoomManagerHolder.getInstance().room != null) {
                StreamStats stats = pushEngine.stats;
                pushEngine.role = role;
                // The assignment inside the test sets stats.role before branching; for example,
                // role 2 stops the push, labels the stats as audience and switches the live engine
                // to role 0, while any other role starts the push and switches it to role 1.
                if ((stats.role = role) == 2L) {
                    pushEngine.stopPushStream();
                    pushEngine.stats.providerName = "TencentAudience";
                    LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                    if (rtcEngine != null) {
                        rtcEngine.switchRole(0);
                    }
                } else {
                    pushEngine.startPushStream();
                    // The provider label depends on whether the engine's codec name equals "M".
                    pushEngine.stats.providerName = "M".equals(pushEngine.getCodecName()) ? "TencentMaster" : "TencentSlaver";
                    LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                    if (rtcEngine != null) {
                        rtcEngine.switchRole(1);
                    }
                }
                result = 0;
            }
        }
        return result;
    }


    @Override
    public void setLooping(boolean enable) {
        super.setLooping(enable);
        if (pushEngine != null) {
            pushEngine.looping = enable;
        }
    }

    @Override
    public AudioController getPusher() {
        // Returns the engine itself as the audio controller, or null when no engine exists.
        return pushEngine;
    }


    /**
     * Does nothing; the encoder's sample rate comes from cameraConfig in startRecord and
     * stopRecord instead.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void setSampleRate(int sampleRate) {
    }

    @Override
    public void setAudioMode(int mode) {
        // Only stored; the value takes effect at the next startRecord.
        audioMode = mode;
    }

    @Override
    public void setAudioMixing(boolean isPlay) {
    }

    @Override
    public int setSpeakerphone(boolean enable) {
        // Returns -1 without an engine and 1 otherwise; enabling turns the engine's video off,
        // because the flag is inverted.
        if (pushEngine == null) {
            return -1;
        }
        pushEngine.setVideoEnabled(!enable);
        return 1;
    }

    @Override
    public void setListener(VideoChannelListener videoChannelListener) {
        listener = videoChannelListener;
    }

    @Override
    public void connectOtherRoom(long roomId, int agoraUid) {
        if (pushEngine != null) {
            // The numeric room id is sent as its decimal string, and the int uid is widened to
            // long.
            String otherRoomId = String.valueOf(roomId);
            long uid = agoraUid;
            pushEngine.eventReporter.report("connectOtherRoom", otherRoomId, uid);
            // The live engine is only asked to connect once stats report the room as joined.
            if (RoomManagerHolder.getInstance().room != null && pushEngine.stats.joined) {
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    rtcEngine.connectOtherRoom(otherRoomId, uid);
                }
            }
            // The target room is recorded on the engine even when the connect call was skipped.
            pushEngine.otherRoomConnected = true;
            pushEngine.otherRoomId = otherRoomId;
            pushEngine.otherRoomUid = uid;
        }
    }

    @Override
    public void disconnectOtherRoom(long roomId) {
        if (pushEngine != null) {
            pushEngine.eventReporter.report("disconnectOtherRoom");
            if (RoomManagerHolder.getInstance().room != null) {
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    rtcEngine.disconnectOtherRoom();
                }
            }
            // The engine's link state is cleared to false, "" and 0 whether or not a room existed.
            pushEngine.otherRoomConnected = false;
            pushEngine.otherRoomId = "";
            pushEngine.otherRoomUid = 0L;
        }
    }

    @Override
    public void setCameraPaused(boolean paused) {
        super.setCameraPaused(paused);
        if (pushEngine != null) {
            // Pausing only mutes the engine's volume scale; resuming restores it to 1.0, clears
            // stats.videoStopped and re-enables video on the live engine.
            if (paused) {
                pushEngine.setVolumeScale(0.0F);
            } else {
                pushEngine.setVolumeScale(1.0F);
                pushEngine.stats.videoStopped = 0L;
                if (RoomManagerHolder.getInstance().room != null) {
                    LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                    if (rtcEngine != null) {
                        rtcEngine.setVideoEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    public void setLocalPreview(boolean show) {
        if (pushEngine != null) {
            pushEngine.localPreview = show;
            if (RoomManagerHolder.getInstance().room != null) {
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    if (show) rtcEngine.startPreview(); else rtcEngine.stopPreview();
                }
            }
        }
    }

    @Override
    public void setVolume(int volume) {
        if (pushEngine != null) {
            if (RoomManagerHolder.getInstance().room != null) {
                // Volume is given in percent and capped at 1.0
                float ratio = ((float) volume * 1.0F) / 100.0F;
                // For example, 80 gives 0.8, and 250 gives 2.5, which is then reduced to 1.0.
                float scale = ratio > 1.0F ? 1.0F : ratio;
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    rtcEngine.setSpeakerVolume(scale);
                }
            }
        }
    }

    @Override
    public void setMicEnabled(boolean enable) {
        if (pushEngine != null) {
            if (RoomManagerHolder.getInstance().room != null) {
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    // The enable flag is inverted into a mute flag, so enable=true unmutes the
                    // mic.
                    rtcEngine.setMicMute(!enable);
                }
            }
        }
    }

    @Override
    public void muteRemoteAudio(long agoraUid, boolean mute) {
        if (pushEngine != null) {
            if (RoomManagerHolder.getInstance().room != null) {
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    rtcEngine.setRemoteAudioMute(agoraUid, mute);
                }
            }
        }
    }

    @Override
    public void setRole(int role) {
        if (pushEngine != null) {
            Logger.error("TxPushFilter", "" + role);
            pushEngine.eventReporter.report("setRole", role);
            // Unlike changeRole, this only records the role on the engine: it starts or stops no
            // stream, switches no room role and updates no stats.
            pushEngine.role = role;
        }
    }

    @Override
    public void muteRemoteVideo(long agoraUid, boolean mute) {
        if (pushEngine != null) {
            if (RoomManagerHolder.getInstance().room != null) {
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    rtcEngine.setRemoteVideoMute(agoraUid, mute);
                }
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        if (pushEngine != null) {
            // This float overload scales the engine's volume and then the base class's volume; the
            // int overload instead sets the live engine's speaker volume.
            pushEngine.setVolumeScale(volume);
        }
        super.setVolume(volume);
    }

    @Override
    public void setFrameRate(int frameRate) {
        // The value goes to the renderer, this object and the engine as the business type;
        // this.businessType is applied again in startRecord.
        if (renderer != null) {
            renderer.businessType = frameRate;
        }
        this.businessType = frameRate;
        if (pushEngine != null) {
            pushEngine.setBusinessType(frameRate);
        }
    }

    @Override
    public void setChannelId(String channelId) {
        if (pushEngine != null) {
            // setChannelId and setChannelName write the same engine field, so the last call wins.
            pushEngine.channelName = channelId;
        }
    }

    @Override
    public void setPusherHandler(MRtcPusherHandler handler) {
    }

    @Override
    public void setChannelHandler(MRtcChannelHandler handler) {
    }

    @Override
    public boolean isSupported(String feature) {
        if (pushEngine != null) {
            Logger.error("TxPushFilter", "" + feature);
            Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->TX", "startSurroundMusic");
            // Only acts when the engine's surround-music flag is false, and the method returns
            // false in every case.
            if (!pushEngine.surroundMusicPlaying) {
                PlayerControl callback = pushEngine.playerControl;
                if (callback != null) {
                    // The engine's playerControl is cast to MediaEncoder, so any other
                    // implementation throws ClassCastException.
                    MusicStatusListener statusListener = ((MediaEncoder) callback).musicStatusListener;
                    if (statusListener != null) {
                        statusListener.OnSurroundMusicStatus(null, 1, 0);
                    }
                }
                if (RoomManagerHolder.getInstance().room != null) {
                    LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                    if (rtcEngine != null) {
                        // The feature string is passed to the live engine as the first argument of
                        // startAudioMixing, together with false and 1.
                        rtcEngine.startAudioMixing(feature, false, 1);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void setAudioOnlyPublish(boolean enable) {
        if (pushEngine == null) {
            return;
        }
        // Only logs; no engine state changes.
        Logger.error("TxPushFilter", "" + enable);
    }

    @Override
    public void stopRecord() {
        Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE->AGORA", PushPipeline.class.getSimpleName() + " stopRecord");
        // The engine is removed from the host before the base class stops.
        if (pipelineContext != null) {
            ((PipelineHost) pipelineContext).removePlayer(videoPlayer);
        }

        super.stopRecord();
        // After the base stop, the encoder restarts with the camera config's record flag, sample
        // rate and channel count, whereas startRecord always uses one channel.
        if (audioSourceListener != null) {
            ((MediaEncoder) audioSourceListener).setAudioEnabled(cameraConfig.audioRecord);
            ((MediaEncoder) audioSourceListener).startEncoder(2048, cameraConfig.audioSampleRate, cameraConfig.audioChannels, "Momo");
        }
    }

    @Override
    public void setVideoMuted(boolean enable) {
        if (pushEngine != null) {
            // Stored as 1 when muted and 0 otherwise; setCameraPaused(false) also resets it to 0.
            pushEngine.stats.videoStopped = enable ? 1L : 0L;
            if (RoomManagerHolder.getInstance().room != null) {
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    rtcEngine.setVideoEnabled(!enable);
                }
            }
        }
    }

    @Override
    public void setStreamReplaceMode(boolean enable) {
        Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->AGORA", PushPipeline.class.getSimpleName() + "setStreamReplaceMode:" + enable);
        if (pushEngine == null) {
            return;
        }
        // Enabling only logs; no engine state is changed in either case.
        if (enable) {
            Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->TX", "set Stream ReplaceMode");
        }
    }

    @Override
    public void setAudioPlayback(boolean enable) {
        if (pushEngine != null) {
            if (RoomManagerHolder.getInstance().room != null) {
                LiveRoomEngine rtcEngine = RoomManagerHolder.getInstance().room.engine;
                if (rtcEngine != null) {
                    rtcEngine.setAudioEnabled(enable);
                }
            }
        }
    }

    @Override
    public void setVideoSize(int width, int height, int minWidth, int minHeight) {
        if (pushEngine != null) {
            // Only width is used, passed as the engine's ping interval; the other three arguments
            // are ignored.
            pushEngine.setPingInterval(width);
        }

    }

    @Override
    public void stopSurroundMusic() {
        if (pushEngine != null) {
            // The engine's surround music is stopped before the base class's.
            pushEngine.stopSurroundMusic();
        }
        super.stopSurroundMusic();
    }

    @Override
    public void setDualStreamMode(boolean enable) {
        if (pushEngine == null) {
            return;
        }
        Logger.error("TxPushFilter", "" + enable);
        Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->TX", "call enableDualStreamMode:" + enable);
        // Only stored on the engine; the live engine is not called here.
        pushEngine.dualStreamEnabled = enable;
    }


    @Override
    public void setEventHandler(MRtcEventHandler handler) {

        this.eventHandler = handler;
        if (pushEngine != null) {
            // startRecord assigns the handler to the engine again, so a handler set before
            // recording is kept.
            pushEngine.eventHandler = eventHandler;
        }
    }

    @Override
    public void setSeiHandler(MRtcReceiveSeiHandler handler) {
    }

    @Override
    public void setAudioHandler(MRtcAudioHandler handler, int duration, int format) {
        super.setAudioHandler(handler, duration, format);
        if (pushEngine != null) {
            // The engine receives only the handler; duration and format reach only the base class.
            pushEngine.audioHandler = handler;
        }
    }

    @Override
    public void setTokenExpireHandler(MRtcTokenWillExpireHander handler) {
    }

    /**
     * No method of this class reads or writes this flag.
     */
    public boolean recordingPending = false;


    @Override
    public void startRecord() {
        Log2.getInstance().debug("Pipeline_Normal_pip->PIPLINE->AGORA", PushPipeline.class.getSimpleName() + " startRecord");

        // Setters such as setStreamType, setFrameRate and setEventHandler keep their values on
        // this object, so they are copied onto the engine here before it is attached.
        if(pushEngine!=null){
            pushEngine.qualityLevel = videoQuality;
            pushEngine.sourceType = sourceType;
            pushEngine.setBusinessType(this.businessType);
            pushEngine.eventHandler = eventHandler;
            if (doublePushEnabled) {
                Log2.getInstance().info("Pipeline_Normal_pip->PIPLINE->TX", "set double push");
            }
            pushEngine.doublePushEnabled = doublePushEnabled;
            pushEngine.dualPushMode = doublePushEnabled;
        }
        // The audio mode is applied only when setAudioMode has stored a value other than -1.
        if (audioMode != -1)
            pushEngine.setFrameIndex(audioMode);
        ((PipelineHost) pipelineContext).addPlayer(pushEngine);
        // videoPlayer is the same engine, so this return only happens when no engine was created.
        if (videoPlayer == null) {
            return;
        }
        // The audio source listener doubles as the engine's event listener.
        videoPlayer.setEventListener(this.audioSourceListener);
        if (audioSourceListener != null) {
            ((MediaEncoder) audioSourceListener).startEncoder(2048, cameraConfig.audioSampleRate, 1, "TX");
        }
        // The base start runs last, after the engine is configured and registered and the encoder
        // has started.
        super.startRecord();
    }
}
