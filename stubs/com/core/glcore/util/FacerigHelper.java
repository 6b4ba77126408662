// Stand-in for Momo glcore (not served by Maven Central): holds the FaceRig handler; no native FaceRig engine runs.
package com.core.glcore.util;

public class FacerigHelper {

    private static volatile FaceRigHandler handler;

    public static void registerFaceRigHandler(FaceRigHandler faceRigHandler) {
        handler = faceRigHandler;
    }

    public static void unregisterFaceRigHandler() {
        handler = null;
    }

    public static FaceRigHandler getFaceRigHandler() {
        return handler;
    }
}
