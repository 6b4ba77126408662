package app.vision.face.detect;

import app.vision.FaceDetectResult;

/** A filter that draws from the faces found in the frame. */
public interface FaceDetectFilter {
    void setMMCVInfo(FaceDetectResult info);
}
