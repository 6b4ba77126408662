// Stand-in for momocv (Momo vision library, not served by Maven Central): per-face warp levels.
package com.momocv.beauty;

public class XCameraWarpLevelParams {
    public float mm_thin_face_;
    public float eye_size_;
}
