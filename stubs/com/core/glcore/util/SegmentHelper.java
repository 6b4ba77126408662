// Stand-in for Momo glcore (not served by Maven Central): settings of body segmentation; no native segmenter runs.
package com.core.glcore.util;

public class SegmentHelper {

    private static String modelPath;
    private static int width;
    private static int height;
    private static int rotateDegree;
    private static int restoreDegree;
    private static boolean frontCamera;

    public static void setModelPath(String path) {
        modelPath = path;
    }

    public static String getModelPath() {
        return modelPath;
    }

    public static void setWidth(int w) {
        width = w;
    }

    public static void setHeight(int h) {
        height = h;
    }

    public static void setRotateDegree(int degree) {
        rotateDegree = degree;
    }

    public static void setRestoreDegree(int degree) {
        restoreDegree = degree;
    }

    public static void setIsFrontCamera(boolean front) {
        frontCamera = front;
    }

    public static void release() {
        modelPath = null;
    }
}
