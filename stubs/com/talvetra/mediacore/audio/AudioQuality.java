// Stand-in for Momo media core's audio quality settings (not served by Maven Central): channels, bitrate and sampling rate, with a shared default and copies.
package com.talvetra.mediacore.audio;

public class AudioQuality implements Cloneable {
    public static final AudioQuality DEFAULT_AUDIO_QUALITY = new AudioQuality(1, 64000, 44100);

    public int channelNum;
    public int bitRate;
    public int samplingRate;

    public AudioQuality(int channelNum, int bitRate, int samplingRate) {
        this.channelNum = channelNum;
        this.bitRate = bitRate;
        this.samplingRate = samplingRate;
    }

    @Override
    public AudioQuality clone() {
        return new AudioQuality(channelNum, bitRate, samplingRate);
    }
}
