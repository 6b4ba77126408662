// Stand-in for the media core SDK's event callback of an RTC engine (com.talvetra.mediacore.coninf; not served by any registry).
package com.talvetra.mediacore.coninf;

public interface MRtcEventHandler {
    void onJoinChannelSuccess(String channel, long uid, int elapsed);

    void onUserOffline(long uid, int reason);

    void onError(int err);
}
