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

    public MaskModel(String folderPath) {
        this.folderPath = folderPath;
        this.name = folderPath == null ? "" : new File(folderPath).getName();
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
