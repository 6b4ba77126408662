// Stand-in for the maker's RTC engine (com.dorviria.momortc; not served by any registry): joins and leaves a channel in memory and reports it to its event handler; carries no audio or video, and the mute, volume, mixing and relay calls only keep their settings.
package com.dorviria.momortc;

import android.content.Context;

import com.dorviria.rtcbase.SurfaceViewRenderer;
import com.dorviria.rtcbase.VideoCanvas;

import rtcstub.RtcEngineSettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMRtcEngine extends RtcEngineSettings {

    private final Context context;
    private final String appId;
    private final MMRtcEngineEventHandler handler;
    private IAudioFrameObserver audioFrameObserver;

    private int mixingVolume = 100;
    private final Set<Integer> mutedRemoteAudio = new HashSet<>();
    private final Set<Integer> mutedRemoteVideo = new HashSet<>();
    private final Map<String, Integer> relays = new HashMap<>();
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private MMRtcEngine(Context context, String appId, MMRtcEngineEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
        this.speakerphone = true;
    }

    public static MMRtcEngine create(Context context, String appId, MMRtcEngineEventHandler handler) {
        return new MMRtcEngine(context, appId, handler);
    }

    public static SurfaceViewRenderer CreateRendererView(Context context) {
        return new SurfaceViewRenderer(context);
    }

    public int joinChannel(String token, String channel, String info, int uid) {
        if (channel == null) {
            return -2;
        }
        this.token = token;
        this.channel = channel;
        this.uid = uid;
        if (handler != null) {
            handler.onJoinChannelSuccess(channel, uid, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        relays.clear();
        remoteCanvases.clear();
        if (handler != null) {
            handler.onLeaveChannel();
        }
        return 0;
    }

    public String getChannel() {
        return channel;
    }

    public int getClientRole() {
        return clientRole;
    }

    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        return 0;
    }

    public int startChannelMediaRelay(int uid, String channelId) {
        if (channel == null) {
            return -7;
        }
        relays.put(channelId, uid);
        return 0;
    }

    public int stopChannelMediaRelay(int uid, String channelId) {
        relays.remove(channelId);
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) {
            mutedRemoteAudio.add(uid);
        } else {
            mutedRemoteAudio.remove(uid);
        }
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        if (muted) {
            mutedRemoteVideo.add(uid);
        } else {
            mutedRemoteVideo.remove(uid);
        }
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, long cycle) {
        mixingFile = filePath;
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            return -2;
        }
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public static void destroy(MMRtcEngine engine) {
        if (engine != null) {
            engine.leaveChannel();
            engine.audioFrameObserver = null;
        }
    }
}
