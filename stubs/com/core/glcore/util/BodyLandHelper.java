// Stand-in for Momo glcore (not served by Maven Central): settings of body landmark detection; no native detector runs.
package com.core.glcore.util;

public class BodyLandHelper {

    private static boolean useBodyLand;
    private static boolean modelType;
    private static String modelPath;

    public static void setUseBodyLand(boolean use) {
        useBodyLand = use;
    }

    public static boolean isUseBodyLand() {
        return useBodyLand;
    }

    public static void setModelTypeAndPath(boolean type, String path) {
        modelType = type;
        modelPath = path;
    }

    public static String getModelPath() {
        return modelPath;
    }
}
