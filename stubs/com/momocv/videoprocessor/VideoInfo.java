// Stand-in for momocv (Momo vision library, not served by Maven Central): faces found in a frame.
package com.momocv.videoprocessor;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    /** Landmarks of each face found (104 points as x,y pairs). */
    public final List<float[]> landmarks = new ArrayList<>();

    public int getFaceCount() {
        return landmarks.size();
    }
}
