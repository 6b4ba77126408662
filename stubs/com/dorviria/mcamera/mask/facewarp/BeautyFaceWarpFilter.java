// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): face warp (thin face, big eyes); without a GPU the frame passes through unwarped.
package com.dorviria.mcamera.mask.facewarp;

import app.vision.FaceDetectResult;
import app.vision.face.detect.FaceDetectFilter;

import imaging.gl.pipeline.filter.PlayerListener;

import java.util.HashMap;
import java.util.Map;

public class BeautyFaceWarpFilter extends PlayerListener implements FaceDetectFilter {

    public int maxFaces;
    public int warpType;
    public final Map<String, Float> values = new HashMap<>();
    public FaceDetectResult faceInfo;

    public void setMaxFaces(int maxFaces) {
        this.maxFaces = maxFaces;
    }

    public void setWarpType(int warpType) {
        this.warpType = warpType;
    }

    public void changeFaceBeautyValue(String type, float value) {
        values.put(type, value);
    }

    @Override
    public void setMMCVInfo(FaceDetectResult info) {
        faceInfo = info;
    }
}
