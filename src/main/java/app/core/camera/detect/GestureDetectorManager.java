package app.core.camera.detect;

import java.io.File;

/** Gesture (object) detection: holds the model it runs with. */
public class GestureDetectorManager {

    public static class Holder {
        public static final GestureDetectorManager INSTANCE = new GestureDetectorManager();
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
