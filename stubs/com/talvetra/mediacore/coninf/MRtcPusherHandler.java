// Stand-in for the media core SDK's pusher callback of an RTC engine (com.talvetra.mediacore.coninf; not served by any registry).
package com.talvetra.mediacore.coninf;

public interface MRtcPusherHandler {
}
