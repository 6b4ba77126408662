// Stand-in helper shared by the two RTC engine stand-ins (Agora's io.agora.rtc.RtcEngine and the maker's com.dorviria.momortc.MMRtcEngine; neither SDK is served by a registry): keeps the channel, role, audio, mute, speaker, volume, token and mixing settings they are given.
package rtcstub;

/**
 * The settings both RTC engine stand-ins only remember. Each engine keeps its own SDK's calls
 * (join, leave, relay, remote views, observers, mixing start) and its own event handler.
 */
public class RtcEngineSettings {

    public String channel;
    public int uid;
    public String token;
    public int clientRole = 2;
    public boolean audioEnabled = true;
    public boolean speakerphone;
    public boolean localAudioMuted;
    public boolean localVideoMuted;
    public boolean allRemoteAudioMuted;
    public boolean allRemoteVideoMuted;
    public int recordingSignalVolume = 100;
    public int playbackSignalVolume = 100;
    /** The file of the audio mixing; only remembered, nothing is decoded or mixed. */
    public String mixingFile;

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

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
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

    public int adjustRecordingSignalVolume(int volume) {
        recordingSignalVolume = volume;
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

    public int stopAudioMixing() {
        mixingFile = null;
        return 0;
    }
}
