// Stand-in for momocv (Momo vision library, not served by Maven Central): settings of face detection and beauty warping.
package com.momocv.videoprocessor;

import com.momocv.BaseParams;
import com.momocv.beauty.XCameraWarpLevelParams;

public class VideoParams extends BaseParams {
    public boolean beauty_switch_;
    public boolean skin_switch_;
    public boolean expression_switch_;
    public boolean eye_classify_switch_;
    public boolean face_warp_gradual_switch_;
    public int face_alignment_version_;
    public int pose_estimation_type_;
    public int warp_type_;
    public float warp_level1_;
    public float warp_level2_;
    public boolean detect_single_frame_;
    public boolean asynchronous_face_detect_;
    public boolean debug_on_;
    public boolean use_npd_;
    public XCameraWarpLevelParams warp_level_group_ = new XCameraWarpLevelParams();
    /** Camera projection of the face pose: field of view and clip planes. */
    public double fov_;
    public double zFar_;
    public double zNear_;
}
