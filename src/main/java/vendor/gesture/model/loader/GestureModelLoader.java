package vendor.gesture.model.loader;

import java.io.File;

/** Gesture detection of the live module: holds the model files it runs with. */
public class GestureModelLoader {

    public static class Holder {
        public static final GestureModelLoader INSTANCE = new GestureModelLoader();
    }

    public final java.util.List<String> modelPaths = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Takes a model file; false when there is none at the path. */
    public boolean loadModel(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        if (!modelPaths.contains(path)) {
            modelPaths.add(path);
        }
        return true;
    }
}
