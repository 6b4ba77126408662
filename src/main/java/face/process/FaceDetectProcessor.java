/*
 * Prepares camera frames for face detection and turns detection output into face-warp data.
 * prepareDetect points the frame at the NV21 camera bytes and writes rotation, warp and projection
 * settings into ProcessParams. Once a FaceDetectResult is filled, warpFaceLandmarks copies each
 * face's landmarks and Euler angles into a BeautyWarpParams and asks a lazily created
 * BeautyProcessor for warp key points. It then writes the source points, destination points and
 * per-face warped landmarks back into the result. release frees both processors and may report a
 * failed model load to the listener.
 */
package face.process;

import android.graphics.ImageFormat;

import com.galravan.mdlog.MDLog;
import com.momocv.BaseParams;
import com.momocv.MMFrame;
import com.momocv.beauty.BeautyProcessor;
import com.momocv.beauty.BeautyWarpInfo;
import com.momocv.beauty.BeautyWarpParams;
import com.momocv.beauty.XCameraWarpLevelParams;
import com.momocv.videoprocessor.VideoParams;
import com.momocv.videoprocessor.VideoProcessor;

import app.camera.core.config.CameraConfig;
import app.vision.FaceDetectResult;
import app.vision.FrameBuffer;
import app.vision.ProcessParams;
import app.media.base.util.StringDecoder;
import app.media.process.listener.ProcessListener;

import java.nio.ByteBuffer;
import java.util.List;

public class FaceDetectProcessor {
    public VideoProcessor videoProcessor;

    public boolean asyncMode;
    public List<String> labels = null;
    // notified when loading the face detect model failed
    public ProcessListener listener = null;
    // computes the warp key points for the detected faces
    public BeautyProcessor beautyProcessor = null;

    /**
     * Volatile so a value set on another thread is visible when release decides whether to report
     * the load failure.
     */
    public volatile boolean faceDetectReady = false;
    /**
     * Copied into face_alignment_version_ on every prepareDetect call.
     */
    public int alignmentVersion = 0;
    public boolean initialized = false;
    /**
     * Zero means no start time was recorded, and release then skips the failure report; otherwise
     * the reported cost is the milliseconds elapsed since this value.
     */
    public long startTime = 0L;


    public void release() {
        // Reports only when all three hold: a listener is set, detection never became ready, and a
        // start time was recorded.
        if (listener != null && !faceDetectReady && startTime != 0L) {
            String content = "Load face Detect mode always failed !!! CostTime:" + (System.currentTimeMillis() - startTime);
            listener.onError(1010, content);
            MDLog.e("ImageProcess", content);
        }
        // Each processor is nulled after Release, so a second release call skips it instead of
        // releasing it again.
        if (videoProcessor != null) {
            videoProcessor.Release();
            videoProcessor = null;
        }
        if (beautyProcessor != null) {
            beautyProcessor.Release();
            beautyProcessor = null;
        }
        // Clearing the listener also keeps a later release call from reporting the failure a
        // second time.
        if (listener != null) {
            listener = null;
        }
        MDLog.i("ImageProcess", "FaceDetectProcessor release !!!");
    }


    /**
     * Fills the input frame and the detection parameters for one camera frame.
     */
    public void prepareDetect(CameraConfig cameraConfig, byte[] buffer, FrameBuffer inFrame, ProcessParams params, int restoreDegree,
                              boolean flipedShow, int warpType, float warpLevel1, float warpLevel2, boolean expressionSwitch
            , boolean eyeClassifySwitch, boolean newInstance) {
        MMFrame mmFrame = inFrame.frame;
        mmFrame.format_ = ImageFormat.NV21;
        mmFrame.width_ = cameraConfig.width;
        mmFrame.height_ = cameraConfig.height;
        // ByteBuffer.wrap keeps the given array as its backing array, so array() returns buffer
        // itself and the frame reads the camera bytes without a copy.
        ByteBuffer byteBuffer0 = ByteBuffer.wrap(buffer);
        mmFrame.data_ptr_ = byteBuffer0.array();
        mmFrame.data_len_ = buffer.length;
        // Row stride equals the width, so rows are treated as tightly packed.
        mmFrame.step_ = cameraConfig.width;

        // With rotation 0 the restore degree is used directly; otherwise the angle is 270 minus
        // the rotation, e.g. rotation 90 gives 180 and rotation 270 gives 0.
        int rotate = (cameraConfig.rotation == 0) ? restoreDegree : 270 - cameraConfig.rotation;
        BaseParams base = params.baseParams;
        base.rotate_degree_ = rotate;
        VideoParams videoParams = params.videoParams;
        videoParams.pose_estimation_type_ = 1;
        base.restore_degree_ = restoreDegree;
        base.fliped_show_ = flipedShow;
        params.faceParams.asynchronous_face_detect_ = true;
        videoParams.beauty_switch_ = false;
        videoParams.skin_switch_ = true;
        videoParams.warp_type_ = warpType;
        videoParams.warp_level1_ = warpLevel1;
        videoParams.face_alignment_version_ = alignmentVersion;
        // A new instance always gets a second warp level of zero, whatever warpLevel2 holds.
        if (newInstance) {
            videoParams.warp_level2_ = 0f;
        } else {
            videoParams.warp_level2_ = warpLevel2;
        }
        videoParams.expression_switch_ = expressionSwitch;
        videoParams.eye_classify_switch_ = eyeClassifySwitch;
        // Fixed projection values, independent of the camera config.
        params.faceParams.fov_ = 45.0;
        params.faceParams.zFar_ = 2000.0;
        params.faceParams.zNear_ = 0.01;
        videoParams.face_warp_gradual_switch_ = false;
    }

    /**
     * Computes the warp key points and warped landmarks for the detected faces.
     */
    public void warpFaceLandmarks(ProcessParams para, FaceDetectResult resultParam, boolean newInstance) {
        // Without face info nothing is computed, no BeautyProcessor is created and the result's
        // warp points keep their earlier values.
        if (resultParam.videoInfo.facesinfo_ == null) {
            return;
        }

        if (beautyProcessor == null) {
            beautyProcessor = new BeautyProcessor();
        }

        BeautyWarpInfo info = new BeautyWarpInfo();
        BeautyWarpParams params = new BeautyWarpParams();

        //必填参数
        //GetWarpKeyPoints 需要的参数
        params.image_width_ = resultParam.width;
        params.image_height_ = resultParam.height;
        params.is_stable_ = false;
        params.multifaces_switch_ = true;

        // warp type 9 is replaced by 10
        if (para.videoParams.warp_type_ == 9) {
            params.warp_type_ = 10;
        } else {
            params.warp_type_ = para.videoParams.warp_type_;
        }

        params.restore_degree_ = resultParam.restoreDegree;
        params.rotate_degree_ = resultParam.rotateDegree;

        // 计算出预览图像中的人脸数目。
        int faceCount = resultParam.videoInfo.facesinfo_.length;
        // A face skipped in the loop below keeps a zero-filled 104-float landmark row, zero Euler
        // angles and a null warp level entry.
        params.warp_level_group_ = new XCameraWarpLevelParams[faceCount];
        params.landmarks104_ = new float[faceCount][104];
        params.euler_angle_ = new float[faceCount][3];
        // Warp levels are passed as one-element arrays holding the values from para.
        float[] warp_level1 = new float[1];
        float[] warp_level2 = new float[1];
        warp_level1[0] = para.videoParams.warp_level1_;
        warp_level2[0] = para.videoParams.warp_level2_;
        params.warp_level1_ = warp_level1;
        params.warp_level2_ = warp_level2;
        if (resultParam.getFaceCount() > 0) {
            for (int i=0; i < resultParam.getFaceCount(); i++){
                // A face without original landmarks is skipped even if it has adjusted ones.
                if (resultParam.getFace(i) == null
                        || resultParam.getFace(i).singleFaceInfo.orig_landmarks_104_ == null) {
                    continue;
                }
                // The row is resized to the actual landmark length; for a new instance the
                // landmarks pass through StringDecoder.transformLandmarks, otherwise they are
                // copied unchanged.
                if (resultParam.getFace(i).singleFaceInfo.landmarks_104_ != null) {
                    params.landmarks104_[i] = new float[resultParam.getFace(i).singleFaceInfo.landmarks_104_.length];
                    if (newInstance) {
                        StringDecoder.transformLandmarks(params.landmarks104_[i], resultParam.getFace(i).singleFaceInfo.landmarks_104_);
                    } else {
                        System.arraycopy(resultParam.getFace(i).singleFaceInfo.landmarks_104_, 0,
                                params.landmarks104_[i], 0, resultParam.getFace(i).singleFaceInfo.landmarks_104_.length);
                    }
                }
                // The Euler angle array is shared by reference, not copied.
                params.euler_angle_[i] = resultParam.getFace(i).singleFaceInfo.euler_angles_;
                // Every face slot refers to the same warp level object held by para.videoParams,
                // so the two writes below also change that object in para.
                params.warp_level_group_[i] = para.videoParams.warp_level_group_;
                params.warp_level_group_[i].mm_thin_face_ = para.videoParams.warp_level1_;
                params.warp_level_group_[i].eye_size_ = 0f;
            }
        }

        if (beautyProcessor != null) {
            beautyProcessor.GetWarpKeyPoints(params, info);
        }

        // Source and destination points go to both the result and its videoInfo, so both refer to
        // the same arrays.
        resultParam.srcWarpPoints = info.src_warp_points_;
        resultParam.videoInfo.src_warp_points_ = info.src_warp_points_;
        resultParam.dstWarpPoints = info.dst_warp_points_;
        resultParam.videoInfo.dst_warp_points_ = info.dst_warp_points_;
        // Warped landmark rows are matched to faces by index; a row with no face at that index is
        // dropped.
        if (info.warped_landmarks104_ != null) {
            for (int j = 0; j < info.warped_landmarks104_.length; j++) {
                if (resultParam.getFace(j) == null) {
                    continue;
                }
                resultParam.getFace(j).warpResult.warped_landmarks104_ = info.warped_landmarks104_[j];
            }
        }
    }

}
