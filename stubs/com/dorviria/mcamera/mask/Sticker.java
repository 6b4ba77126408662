// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): one sticker of a mask model.
package com.dorviria.mcamera.mask;

/** A sticker drawn on a face or triggered by a gesture or expression. */
public class Sticker {

    public String stickerType;
    public String imagePreName;
    public String objectTriggerType;
    /** Expression triggers as bits (2, 4, 8, 0x10, 0x20). */
    public int triggerFlag;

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
