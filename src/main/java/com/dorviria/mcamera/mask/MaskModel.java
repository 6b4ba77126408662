package com.dorviria.mcamera.mask;

import java.io.File;

/**
 * A sticker (mask) loaded from its folder.
 */
public class MaskModel {

    public static final int TYPE_FACE = 0;

    /** The sticker's folder. */
    public String folderPath;

    public String name;

    public int modelType = TYPE_FACE;

    /** The sticker that draws the sound spectrum, if the mask has one. */
    public Sticker spectrumSticker;

    public final java.util.List<Sticker> stickers = new java.util.ArrayList<>();

    /** Which detections the mask needs besides the face; null when none. */
    public AdditionalInfo additionalInfo;

    public static class AdditionalInfo {
        public boolean expressionDetectEnable;
        public boolean bodyDetectEnable;

        public boolean isExpressionDetectEnable() {
            return expressionDetectEnable;
        }

        public boolean isBodyDetectEnable() {
            return bodyDetectEnable;
        }
    }

    public MaskModel(String folderPath) {
        this.folderPath = folderPath;
        this.name = folderPath == null ? "" : new File(folderPath).getName();
    }

    public java.util.List<Sticker> getStickers() {
        return stickers;
    }

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    @Override
    public String toString() {
        return "MaskModel{" + folderPath + ", type=" + modelType + "}";
    }
}
