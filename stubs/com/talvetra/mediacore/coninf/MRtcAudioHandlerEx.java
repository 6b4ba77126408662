// Stand-in for the media core SDK's second audio volume callback of an RTC channel (com.talvetra.mediacore.coninf; not served by any registry): the volume report only.
package com.talvetra.mediacore.coninf;

import com.talvetra.mediacore.audio.AudioVolumeWeight;

public interface MRtcAudioHandlerEx {
    void onAudioVolumeIndication(AudioVolumeWeight[] speakers, int totalVolume);
}
