// Stand-in for the Agora RTC SDK's engine (io.agora.rtc; the SDK is not served by Maven Central): keeps the role, mute, volume, mixing and relay state it is given; joins nothing and carries no audio or video.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.ChannelMediaRelayConfiguration;

import java.util.HashMap;
import java.util.Map;

public class RtcEngine {

    public int clientRole = 2;
    public boolean audioEnabled = true;
    public boolean localAudioMuted;
    public boolean localVideoMuted;
    public boolean allRemoteAudioMuted;
    public boolean allRemoteVideoMuted;
    public final Map<Integer, Boolean> remoteAudioMuted = new HashMap<>();
    public final Map<Integer, Boolean> remoteVideoMuted = new HashMap<>();
    public boolean speakerphone;
    public int playbackSignalVolume = 100;
    public String token;
    public String mixingFile;
    public ChannelMediaRelayConfiguration relay;
    public IAudioFrameObserver audioFrameObserver;

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        allRemoteVideoMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        remoteAudioMuted.put(uid, muted);
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        remoteVideoMuted.put(uid, muted);
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackSignalVolume = volume;
        return 0;
    }

    public int renewToken(String token) {
        this.token = token;
        return 0;
    }

    /** The file is only remembered: nothing is decoded or mixed. */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mixingFile = filePath;
        return 0;
    }

    public int stopAudioMixing() {
        mixingFile = null;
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
