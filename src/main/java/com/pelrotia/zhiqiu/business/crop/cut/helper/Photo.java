package com.pelrotia.zhiqiu.business.crop.cut.helper;

/**
 * A picture file being saved to the gallery: when it was taken and where it is on disk.
 */
public class Photo {

    public long timestamp;

    public String path;

    public Photo(long timestamp, String path) {
        this.timestamp = timestamp;
        this.path = path;
    }
}
