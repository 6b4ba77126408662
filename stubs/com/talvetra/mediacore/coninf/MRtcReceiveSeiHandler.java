// Stand-in for the media core SDK's SEI message callback of an RTC stream (com.talvetra.mediacore.coninf; not served by any registry).
package com.talvetra.mediacore.coninf;

public interface MRtcReceiveSeiHandler {
}
