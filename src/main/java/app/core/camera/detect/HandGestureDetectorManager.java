package app.core.camera.detect;

import java.io.File;

/** Hand gesture detection: holds the model it runs with. */
public class HandGestureDetectorManager {

    public static class Holder {
        public static final HandGestureDetectorManager INSTANCE = new HandGestureDetectorManager();
    }

    public volatile String modelPath;

    /** Takes the model file; false when there is none at the path. */
    public synchronized boolean loadModel(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        modelPath = path;
        return true;
    }

    public boolean isModelLoaded() {
        return modelPath != null;
    }
}
