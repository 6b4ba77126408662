// Stand-in for the media core SDK's mix layout callback of an RTC channel (com.talvetra.mediacore.coninf; not served by any registry): the layout change report only.
package com.talvetra.mediacore.coninf;

public interface MRtcRealLayoutNotifyHander {
    /** payload: the layout JSON; header: the SEI bytes; source: which engine sent it; timestamp: its version. */
    void OnRealLayoutChange(byte[] payload, byte[] header, int source, long timestamp);
}
