package app.vision;

import com.momocv.videoprocessor.VideoInfo;

/**
 * Faces found in one picture, with the picture's data, size and orientation.
 */
public class FaceDetectResult {

    public final VideoInfo processResult = new VideoInfo();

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
}
