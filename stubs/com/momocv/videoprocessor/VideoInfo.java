// Stand-in for momocv (Momo vision library, not served by Maven Central): faces found in a frame.
package com.momocv.videoprocessor;

import com.momocv.SingleFaceInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    /** Landmarks of each face found (104 points as x,y pairs). */
    public final List<float[]> landmarks = new ArrayList<>();

    /** The faces found, with their landmarks and pose. */
    public SingleFaceInfo[] facesinfo_;

    /** Warp key points of the faces, before and after the warp. */
    public float[] src_warp_points_;
    public float[] dst_warp_points_;

    public int getFaceCount() {
        return landmarks.size();
    }
}
