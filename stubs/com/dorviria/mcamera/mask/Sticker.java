// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): one sticker of a mask model.
package com.dorviria.mcamera.mask;

import com.dorviria.mcamera.mask.delegate.ImageDelegateProvider;

/** A sticker drawn on a face or triggered by a gesture or expression. */
public class Sticker {

    public String stickerType;
    public String imagePreName;
    public String objectTriggerType;
    /** Expression triggers as bits (2, 4, 8, 0x10, 0x20). */
    public int triggerFlag;
    public boolean alwaysShow;
    public int type;
    public long duration;
    public int frameNumber;
    public int imageWidth;
    public int imageHeight;
    /** Hands the picture to draw, for stickers made in code rather than from files. */
    public ImageDelegateProvider imageProvider;

    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public void setStickerType(String stickerType) {
        this.stickerType = stickerType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFrameNumber(int frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageProvider(ImageDelegateProvider imageProvider) {
        this.imageProvider = imageProvider;
    }

    public String getStickerType() {
        return stickerType;
    }

    public String getImagePreName() {
        return imagePreName;
    }

    public String getObjectTriggerType() {
        return objectTriggerType;
    }

    public int getTriggerFlag() {
        return triggerFlag;
    }
}
