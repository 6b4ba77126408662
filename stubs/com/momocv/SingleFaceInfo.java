// Stand-in for momocv (Momo vision library, not served by Maven Central): one face found in a frame.
package com.momocv;

public class SingleFaceInfo {
    /** 104 landmarks as found, and as smoothed for drawing. */
    public float[] orig_landmarks_104_;
    public float[] landmarks_104_;
    /** Pitch, yaw, roll. */
    public float[] euler_angles_;
}
