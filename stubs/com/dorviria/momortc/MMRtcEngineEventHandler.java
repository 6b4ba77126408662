// Stand-in for the maker's RTC engine event callback (com.dorviria.momortc; not served by any registry): every event is a no-op the caller overrides.
package com.dorviria.momortc;

public abstract class MMRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onConnectionLost(int code) {
    }

    public void onError(int err) {
    }

    /** The mix layout of the channel changed: layout JSON, SEI bytes and the layout's version. */
    public void onRealLayoutChange(byte[] layout, byte[] sei, long timestamp) {
    }
}
