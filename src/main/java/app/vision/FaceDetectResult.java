package app.vision;

import com.momocv.SingleFaceInfo;
import com.momocv.videoprocessor.VideoInfo;

/**
 * Faces found in one picture, with the picture's data, size and orientation.
 */
public class FaceDetectResult {

    public final VideoInfo processResult = new VideoInfo();

    /** The same detection output as the face processor names it. */
    public final VideoInfo videoInfo = processResult;

    /** Warp key points of the faces, before and after the warp. */
    public float[] srcWarpPoints;
    public float[] dstWarpPoints;

    private Face[] faces = new Face[0];

    /** Landmarks of the faces, one array a face. */
    public float[][] faceData = new float[0][];

    /** Warp features made from the faces for the given warp type. */
    public float[][] faceFeatures = new float[0][];

    public int warpType;

    public boolean frontCamera;

    public int rotateDegree;

    public int restoreDegree;

    public byte[] frameData;

    public int width;

    public int height;

    public boolean useSegment;

    /** Takes the faces out of processResult, for the given warp type. */
    public void processFaces(int warpType) {
        this.warpType = warpType;
        int count = processResult.getFaceCount();
        faceData = new float[count][];
        faceFeatures = new float[count][];
        for (int i = 0; i < count; i++) {
            faceData[i] = processResult.landmarks.get(i);
            faceFeatures[i] = processResult.landmarks.get(i);
        }
    }

    public int getFaceCount() {
        return faceData == null ? 0 : faceData.length;
    }

    /** The i-th face of videoInfo.facesinfo_ with its warp result, or null when there is none. */
    public Face getFace(int index) {
        SingleFaceInfo[] infos = videoInfo.facesinfo_;
        if (infos == null || index < 0 || index >= infos.length) {
            return null;
        }
        if (faces.length != infos.length) {
            faces = new Face[infos.length];
        }
        if (faces[index] == null || faces[index].singleFaceInfo != infos[index]) {
            faces[index] = new Face(infos[index]);
        }
        return faces[index];
    }

    /** One face: what detection found and where the warp moved its landmarks. */
    public static class Face {
        public final SingleFaceInfo singleFaceInfo;
        public final WarpResult warpResult = new WarpResult();

        public Face(SingleFaceInfo singleFaceInfo) {
            this.singleFaceInfo = singleFaceInfo;
        }
    }

    public static class WarpResult {
        public float[] warped_landmarks104_;
    }
}
