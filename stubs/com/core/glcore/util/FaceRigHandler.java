// Stand-in for Momo glcore (not served by Maven Central): the app's side of the FaceRig engine, which asks it for the model bytes.
package com.core.glcore.util;

public interface FaceRigHandler {
    byte[] onLoadFaModel();

    byte[] onLoadFaceRigModel();

    byte[] onLoadFdModel();

    void onFaceDetect(int times);

    void onFaceRigStatusChanged(boolean isActive, FaceRigAnim currentAnim);

    byte[] onAssembleFaceRigFeature();

    void onSaveFadeRigFeature(byte[] feature);

    void onStartFaceRigModel();

    void onStopFaceRigModel();
}
