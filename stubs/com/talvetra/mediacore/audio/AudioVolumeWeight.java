// Stand-in for Momo media core (not served by Maven Central): volume of one speaker in a volume report.
package com.talvetra.mediacore.audio;

public class AudioVolumeWeight {
    public long uid;
    public float volume;

    public AudioVolumeWeight() {
    }

    public AudioVolumeWeight(long uid, float volume) {
        this.uid = uid;
        this.volume = volume;
    }
}
