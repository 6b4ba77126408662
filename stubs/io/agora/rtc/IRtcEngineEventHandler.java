// Stand-in for the Agora RTC SDK's engine event callback (io.agora.rtc; the SDK is not served by Maven Central): every event is a no-op the caller overrides.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Statistics of a call, handed out when the channel is left. */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }
}
