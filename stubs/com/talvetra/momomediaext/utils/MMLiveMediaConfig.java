// Stand-in for Momo live SDK (not served by Maven Central): audio/video encoding settings for pushing.
package com.talvetra.momomediaext.utils;

public class MMLiveMediaConfig {
    public String url;
    public int audioSampleRate = 44100;
    public int audioBitrate = 64000;
    public int audioChannels = 1;
    public int videoFPS = 15;
    public int videoBitRate;
    /** 1 = H.264, 2 = H.265 */
    public int videoCodecType = 1;
    public int encodeWidth;
    public int encodeHeight;
}
