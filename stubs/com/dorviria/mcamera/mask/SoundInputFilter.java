// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): sticker filter driven by the sound level; passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import imaging.gl.pipeline.filter.PlayerListener;

/** Keeps the last audio samples it is given; the sticker it drives reads them. */
public class SoundInputFilter extends PlayerListener {

    public volatile byte[] lastSamples;

    public void setVoiceBytes(byte[] bytes) {
        lastSamples = bytes;
    }
}
