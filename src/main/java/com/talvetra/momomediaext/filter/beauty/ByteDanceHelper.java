package com.talvetra.momomediaext.filter.beauty;

import app.vision.FaceDetectResult;

/** Settings of the ByteDance beauty path: the path of its model package. */
public class ByteDanceHelper {

    private static volatile String modelPath;

    /** Told with the faces found in a frame by the ByteDance beauty path. */
    public interface IFaceDetectCompleteListener {
        void onFaceDetectComplete(FaceDetectResult result);
    }

    public static void setModelPath(String path) {
        modelPath = path;
    }

    public static String getModelPath() {
        return modelPath;
    }
}
