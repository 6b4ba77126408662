// Stand-in for the Agora RTC SDK's engine (io.agora.rtc; the SDK is not served by Maven Central): keeps the role, mute, volume, mixing and relay state it is given; joins nothing and carries no audio or video.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;

import rtcstub.RtcEngineSettings;

import java.util.HashMap;
import java.util.Map;

public class RtcEngine extends RtcEngineSettings {

    public final Map<Integer, Boolean> remoteAudioMuted = new HashMap<>();
    public final Map<Integer, Boolean> remoteVideoMuted = new HashMap<>();
    public ChannelMediaRelayConfiguration relay;
    public IAudioFrameObserver audioFrameObserver;
    public IRtcEngineEventHandler handler;
    public String appId;
    public boolean videoEnabled;
    public boolean previewing;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    /** The engine of an app id; its events go to the handler. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine();
        engine.appId = appId;
        engine.handler = handler;
        return engine;
    }

    public static synchronized void destroy() {
    }

    /** Joins in memory: the handler hears the join at once; no other user ever shows up. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null) {
            return -2;
        }
        this.token = token;
        this.channel = channelName;
        this.uid = optionalUid;
        if (handler != null) {
            handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        relay = null;
        remoteCanvases.clear();
        if (handler != null) {
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            return -2;
        }
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        remoteAudioMuted.put(uid, muted);
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        remoteVideoMuted.put(uid, muted);
        return 0;
    }

    /** The file is only remembered: nothing is decoded or mixed. */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mixingFile = filePath;
        return 0;
    }

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        relay = config;
        return 0;
    }

    public int stopChannelMediaRelay() {
        relay = null;
        return 0;
    }

    public boolean registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        return true;
    }
}
