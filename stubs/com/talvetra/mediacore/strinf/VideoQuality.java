// Stand-in for the momo media core's video quality (com.talvetra.mediacore.strinf; the media core is not served): the output picture size a source renders at.
package com.talvetra.mediacore.strinf;

/** The picture size (width resX, height resY) the streamer renders and encodes at. */
public class VideoQuality {

    public int resX;

    public int resY;

    public VideoQuality() {
    }

    public VideoQuality(int resX, int resY) {
        this.resX = resX;
        this.resY = resY;
    }
}
