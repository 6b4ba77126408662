// Stand-in for momocv (Momo vision library, not served by Maven Central): face detection without the native models finds no faces.
package com.momocv.videoprocessor;

import com.momocv.MMFrame;

import java.io.File;

public class VideoProcessor {

    private boolean loaded;

    /** Loads the detection and alignment models; true when both files are there. */
    public boolean LoadModel(String detectModel, String alignmentModel) {
        loaded = detectModel != null && alignmentModel != null
                && new File(detectModel).isFile() && new File(alignmentModel).isFile();
        return loaded;
    }

    /** Detects faces in the frame into info; without the native engine no face is found. */
    public boolean ProcessFrame(MMFrame frame, VideoParams params, VideoInfo info) {
        if (info != null) {
            info.landmarks.clear();
            info.facesinfo_ = new com.momocv.SingleFaceInfo[0];
        }
        return frame != null && frame.data_ptr_ != null;
    }

    public void Release() {
        loaded = false;
    }
}
