// Stand-in for the live-room (OneSec) RTC engine SDK (not served by Maven Central): enters/leaves the room and reports it through the listener, keeps mute/volume/preview settings; carries no audio or video.
package liveroom.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores settings in public fields for callers to read back and carries no media. Entering and
 * leaving the room are the only events it reports. start marks the engine as in the room and posts
 * onUserJoin to the main looper, which is skipped if the engine has left the room by the time it
 * runs. destroy posts onUserLeave at most once, and only while in the room, then drops both
 * listeners. After destroy, start does nothing.
 */
public class DefaultLiveRoomEngine implements LiveRoomEngine {

    public static final String VERSION = "1.0.0-standin";

    public final Context context;
    public final TimeOffset offset;
    public LiveRoomListenerAdapter listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OneSecAdapterParams params;
    public LiveRoomConfig config;
    public LiveRoomTranscodingConfig transcodingConfig;
    public VolumeListener volumeListener;
    public String userId;
    public boolean inRoom;
    public boolean paused;
    public boolean destroyed;
    public boolean micCapturing;
    public boolean previewing;
    public boolean micMuted;
    public boolean audioEnabled = true;
    public boolean videoEnabled = true;
    public boolean mirror;
    public float micVolume = 100;
    public float speakerVolume = 100;
    public int timeoutMs;
    public int logLevel;
    public int renderMode;
    public int quality;
    public LiveSize outputSize;
    public int role;
    public int mainVideoBitrateKbps;
    public String transcodingUrl;
    public String otherRoomId;
    public long otherRoomUserId;
    public String mixingPath;
    public final Map<String, Long> addedStreams = new HashMap<>();
    public final Map<String, Integer> streamBitratesKbps = new HashMap<>();
    public final Map<Long, Boolean> remoteAudioMuted = new HashMap<>();
    public final Map<Long, Boolean> remoteVideoMuted = new HashMap<>();

    public DefaultLiveRoomEngine(Context context, TimeOffset offset, LiveRoomListenerAdapter listener) {
        this.context = context;
        this.offset = offset;
        this.listener = listener;
    }

    @Override
    public void start(OneSecAdapterParams param, LiveRoomConfig config) {
        if (destroyed || param == null) return;
        this.params = param;
        this.config = config;
        inRoom = true;
        final String room = param.roomName;
        mainHandler.post(() -> {
            LiveRoomListenerAdapter l = listener;
            if (l != null && inRoom) {
                l.onUserJoin(room);
            }
        });
    }

    @Override
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        micCapturing = false;
        previewing = false;
        if (inRoom) {
            inRoom = false;
            final LiveRoomListenerAdapter l = listener;
            final String room = params == null ? null : params.roomName;
            mainHandler.post(() -> {
                if (l != null) {
                    l.onUserLeave(room);
                }
            });
        }
        listener = null;
        volumeListener = null;
    }

    @Override
    public void setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void stopMicCapture() {
        micCapturing = false;
    }

    @Override
    public void setMicVolume(float volume) {
        micVolume = volume;
    }

    @Override
    public void setSpeakerVolume(float volume) {
        speakerVolume = volume;
    }

    @Override
    public void setTranscodingConfig(LiveRoomTranscodingConfig config) {
        transcodingConfig = config;
    }

    @Override
    public void addStream(String id, boolean isDeleteWhenExit, int easyType) {
    }

    @Override
    public void setOutputSize(LiveSize outSize, int maxW) {
        outputSize = outSize;
    }

    @Override
    public void startMicCapture() {
        micCapturing = true;
    }

    @Override
    public void startPreview() {
        previewing = true;
    }

    @Override
    public void setLogLevel(int level) {
        logLevel = level;
    }

    /** Answers 1 while in the room and 0 otherwise, whatever is asked. */
    @Override
    public int queryStatus(int type) {
        return inRoom ? 1 : 0;
    }

    @Override
    public void setVolumeListener(VolumeListener listener) {
        volumeListener = listener;
    }

    @Override
    public void setRemoteAudioMute(long id, boolean isMute) {
        remoteAudioMuted.put(id, isMute);
    }

    @Override
    public void setVideoEnabled(boolean isEnable) {
        videoEnabled = isEnable;
    }

    @Override
    public int setVideoEncodeParams(boolean isMainStream, LiveSize size, int fps, int bitrate) {
        return 0;
    }

    /** No advanced commands are served; every command reports -1. */
    @Override
    public int invokeCommand(int cmd, int subcmd, int param1, int param2, int param3, boolean async, Object obj) {
        return -1;
    }

    @Override
    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    @Override
    public void setQuality(int qoe) {
        quality = qoe;
    }

    @Override
    public void setAudioEnabled(boolean enable) {
        audioEnabled = enable;
    }

    @Override
    public void stopPreview() {
        previewing = false;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void setRemoteVideoMute(long id, boolean isMute) {
        remoteVideoMuted.put(id, isMute);
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void setMirror(boolean isMirror) {
        mirror = isMirror;
    }

    @Override
    public void setMicMute(boolean enable) {
        micMuted = enable;
    }

    /** Nothing is carried to other members, so custom data is never delivered. */
    @Override
    public boolean sendCustomData(byte[] data) {
        return false;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void sendMessage(String msg, long reliable) {
    }

    @Override
    public void switchRole(int role) {
        this.role = role;
    }

    @Override
    public void addStream(String name, long uid) {
        addedStreams.put(name, uid);
    }

    @Override
    public void setVideoBitrate(String streamId, int bitrateKbps) {
        if (streamId == null) {
            mainVideoBitrateKbps = bitrateKbps;
        } else {
            streamBitratesKbps.put(streamId, bitrateKbps);
        }
    }

    @Override
    public void configLiveTranscoding(String rtmpUrl) {
        transcodingUrl = rtmpUrl;
    }

    @Override
    public void stopAllAudioEffects() {
    }

    @Override
    public void connectOtherRoom(String roomId, long userId) {
        otherRoomId = roomId;
        otherRoomUserId = userId;
    }

    @Override
    public void disconnectOtherRoom() {
        otherRoomId = null;
        otherRoomUserId = 0;
    }

    @Override
    public void startAudioMixing(String path, boolean loopback, int cycle) {
        mixingPath = path;
    }
}
