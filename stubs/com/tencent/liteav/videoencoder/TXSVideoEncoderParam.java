// Stand-in for Tencent LiteAV's encoder parameters com.tencent.liteav.videoencoder (not served by Maven Central): the fields the encoder base reads.
package com.tencent.liteav.videoencoder;

import org.json.JSONArray;

public class TXSVideoEncoderParam {
    /** Width of the input picture. */
    public int a;
    /** Height of the input picture. */
    public int b;
    /** Shared GL context, or null. */
    public Object g;
    /** Frames per second. */
    public int q;
    /** Extra encoder options. */
    public JSONArray w;
}
