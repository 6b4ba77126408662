package com.pelrotia.zhiqiu.business.crop.cut.model;

/**
 * A local video file being cut or cropped. width, height and length (duration in ms) are 0 until
 * the file's metadata has been read (ViewUtils.fillVideoInfo / prepareVideo).
 */
public class Video {

    public String path;

    /** Duration in milliseconds. */
    public long length;

    public int width;

    public int height;

    /** Rotation in degrees from the file's metadata. */
    public int rotation;

    public Video(String path) {
        this.path = path;
    }

    /** Width as displayed, i.e. with the rotation applied. */
    public int getWidth() {
        return (rotation == 90 || rotation == 270) ? height : width;
    }

    /** Height as displayed, i.e. with the rotation applied. */
    public int getHeight() {
        return (rotation == 90 || rotation == 270) ? width : height;
    }
}
