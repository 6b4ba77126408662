// Stand-in for momocv (Momo vision library, not served by Maven Central): without the native warp engine no face is warped.
package com.momocv.beauty;

public class BeautyProcessor {

    /** No warp: no key points, and each face's landmarks stay where they are. */
    public boolean GetWarpKeyPoints(BeautyWarpParams params, BeautyWarpInfo info) {
        if (params == null || info == null) {
            return false;
        }
        info.src_warp_points_ = new float[0];
        info.dst_warp_points_ = new float[0];
        float[][] landmarks = params.landmarks104_ == null ? new float[0][] : params.landmarks104_;
        info.warped_landmarks104_ = new float[landmarks.length][];
        for (int i = 0; i < landmarks.length; i++) {
            info.warped_landmarks104_[i] = landmarks[i] == null ? null : landmarks[i].clone();
        }
        return true;
    }

    public void Release() {
    }
}
