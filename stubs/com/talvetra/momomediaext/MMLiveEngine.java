// Stand-in for Momo live SDK (not served by Maven Central): joins a channel and reports the local user through the listener, keeps mute/preview/sticker state, leaves; carries no audio or video.
package com.talvetra.momomediaext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.dorviria.mcamera.mask.MaskModel;
import com.talvetra.momomediaext.adapter.MMLiveUserConfigCallback;
import com.talvetra.momomediaext.interfaces.IMMLiveEnginePusherListener;
import com.talvetra.momomediaext.utils.MMLiveMediaConfig;
import com.talvetra.momomediaext.utils.MMLiveRoomParams;
import com.talvetra.momomediaext.utils.MMLiveTranscoding;
import com.talvetra.momomediaext.utils.MMLiveUserConfig;

import java.util.HashMap;
import java.util.Map;

import app.player.callback.AudioController;

public class MMLiveEngine {

    public enum MMLiveEngineType {
        LIVE_ENGINE_TYPE_PUSH,
        LIVE_ENGINE_TYPE_PLAY
    }

    public static String appTag;
    public static String appKey;
    public static String sdkVersion;
    public static String configUserId;
    public static String serverId;
    public static boolean domainAnalysisEnabled;

    public final MMLiveUserConfig userConfig;
    public final MMLiveEngineType engineType;
    public final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public IMMLiveEnginePusherListener pusherListener;
    public AudioController.AudioProcessor audioRecordCallback;
    public String cvConfigKey;

    public MMLiveMediaConfig mediaConfig;
    public MMLiveRoomParams roomParams;
    public MMLiveTranscoding transcoding;
    public boolean joined;
    public boolean pushing;
    public boolean released;

    public int cameraFps = 15;
    public int cameraWidth;
    public int cameraHeight;
    public int previewWidth;
    public int previewHeight;
    public boolean previewing;
    public int cameraId;
    public SurfaceView previewView;

    public boolean localAudioMuted;
    public boolean localVideoMuted;
    public boolean muted;
    public boolean audioEnabled = true;
    public boolean videoEnabled = true;
    public boolean allRemoteAudioMuted;
    public boolean allRemoteVideoMuted;
    public final Map<Integer, MaskModel> stickers = new HashMap<>();

    public MMLiveEngine(MMLiveUserConfig userConfig, MMLiveEngineType engineType, Context context) {
        this.userConfig = userConfig;
        this.engineType = engineType;
        this.context = context;
    }

    public static void enableDomainAnalysis(Context context, boolean enable) {
        domainAnalysisEnabled = enable;
    }

    public static void setConfig(String tag, String key, String version, String userId, String server,
                                 MMLiveUserConfigCallback callback) {
        appTag = tag;
        appKey = key;
        sdkVersion = version;
        configUserId = userId;
        serverId = server;
        if (callback != null) {
            callback.onConfigSuccess(tag, userId);
        }
    }

    public void setPusherListener(IMMLiveEnginePusherListener listener) {
        this.pusherListener = listener;
    }

    public void setAudioRecordDateCallback(AudioController.AudioProcessor callback) {
        this.audioRecordCallback = callback;
    }

    public void initCvConfig(String key) {
        this.cvConfigKey = key;
    }

    public void setCameraFps(int fps) {
        this.cameraFps = fps;
    }

    public void setCameraSize(int width, int height) {
        this.cameraWidth = width;
        this.cameraHeight = height;
    }

    public void setPreviewSize(int width, int height) {
        this.previewWidth = width;
        this.previewHeight = height;
    }

    public void startPreview(SurfaceView surfaceView) {
        startPreview(cameraId, surfaceView);
    }

    public void startPreview(int cameraId, SurfaceView surfaceView) {
        this.cameraId = cameraId;
        this.previewView = surfaceView;
        this.previewing = true;
    }

    public void stopPreview() {
        this.previewing = false;
    }

    /**
     * Joins the channel of the room params; the listener hears onLocalJoinChannel on the main
     * thread. Entering again while joined does nothing.
     */
    public int enterRoom(MMLiveMediaConfig mediaConfig, MMLiveRoomParams roomParams,
                         MMLiveTranscoding transcoding, boolean autoPush) {
        if (released || roomParams == null) return -1;
        this.mediaConfig = mediaConfig;
        this.roomParams = roomParams;
        this.transcoding = transcoding;
        if (joined) return 0;
        joined = true;
        pushing = roomParams.role == MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster;
        final String channel = roomParams.channel;
        final long uid = localUid();
        final MMLiveRoomParams.MMLivePushType type = roomParams.linkType;
        mainHandler.post(() -> {
            IMMLiveEnginePusherListener listener = pusherListener;
            if (listener != null && joined) {
                listener.onLocalJoinChannel(channel, uid, type);
            }
        });
        return 0;
    }

    /**
     * Leaves the channel; the listener hears onLocalLeaveChannel with reason 0.
     */
    public void leaveRoom() {
        if (!joined) return;
        joined = false;
        pushing = false;
        final long uid = localUid();
        final MMLiveRoomParams.MMLivePushType type = roomParams == null ? null : roomParams.linkType;
        final IMMLiveEnginePusherListener listener = pusherListener;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onLocalLeaveChannel(uid, 0, type);
            }
        });
    }

    public void stopPush() {
        pushing = false;
    }

    public void updateChannelKey(String channelKey) {
        if (roomParams != null) {
            roomParams.channelKey = channelKey;
        }
    }

    public void setLiveTranscoding(MMLiveTranscoding transcoding) {
        this.transcoding = transcoding;
    }

    public void setLocalAudioMute(boolean mute) {
        localAudioMuted = mute;
    }

    public void setLocalVideoMute(boolean mute) {
        localVideoMuted = mute;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public void setEnableAudio(boolean enable) {
        audioEnabled = enable;
    }

    public void setEnableVideo(boolean enable) {
        videoEnabled = enable;
    }

    public void setAllRemoteAudioMute(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void setAllRemoteVideoMute(boolean mute) {
        allRemoteVideoMuted = mute;
    }

    public void setSticker(int modelType, MaskModel model) {
        if (model == null) return;
        stickers.put(modelType, model);
    }

    public void removeSticker(int modelType) {
        stickers.remove(modelType);
    }

    /** Leaves the room if still joined and drops the listener; the engine cannot be used again. */
    public void release() {
        leaveRoom();
        stopPreview();
        stickers.clear();
        pusherListener = null;
        audioRecordCallback = null;
        released = true;
    }

    /** The local user's numeric id, as the listener reports it. */
    public long localUid() {
        String id = roomParams != null && roomParams.userId != null ? roomParams.userId
                : userConfig != null ? userConfig.userid : null;
        if (id == null) return 0;
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return id.hashCode() & 0xffffffffL;
        }
    }
}
