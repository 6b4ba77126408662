// Stand-in for Momo camera SDK (not served by Maven Central): a face sticker ("mask") loaded from a folder.
package com.dorviria.mcamera.mask;

public class MaskModel {
    /** Which face-effect slot the sticker takes; one sticker per type is shown at a time. */
    public int modelType;
    /** Folder the sticker was loaded from. */
    public String folderPath;

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getFolderPath() {
        return folderPath;
    }
}
