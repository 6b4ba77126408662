// Stand-in for the media core SDK's audio volume callback of an RTC channel (com.talvetra.mediacore.coninf; not served by any registry).
package com.talvetra.mediacore.coninf;

public interface MRtcAudioHandler {
    void onAudioVolumeIndication(com.talvetra.mediacore.audio.AudioVolumeWeight[] speakers, int totalVolume);
}
