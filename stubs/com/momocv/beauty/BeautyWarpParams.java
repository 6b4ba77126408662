// Stand-in for momocv (Momo vision library, not served by Maven Central): input of the face warp key point computation.
package com.momocv.beauty;

import com.momocv.BaseParams;

public class BeautyWarpParams extends BaseParams {
    public int image_width_;
    public int image_height_;
    public boolean is_stable_;
    public boolean multifaces_switch_;
    public int warp_type_;
    public float[][] landmarks104_;
    public float[][] euler_angle_;
    public float[] warp_level1_;
    public float[] warp_level2_;
    public XCameraWarpLevelParams[] warp_level_group_;
}
