/*
 * Abstract base for a renderer's vision-model loaders. Each model kind has its own load method,
 * and the face model holder given at construction is kept.
 */
package app.resource.loader;

import com.talvetra.resdownloader.ModelLoadCallback;

/** Loads the vision models of a renderer; faceModelHolder is null once released. */
public abstract class BaseModelLoader {

    public FaceModelHolder faceModelHolder;

    public BaseModelLoader(FaceModelHolder faceModelHolder) {
        this.faceModelHolder = faceModelHolder;
    }

    public abstract void loadBodyLandmark();

    /**
     * This is the only load method that takes a callback; the others return nothing and take no
     * arguments.
     */
    public abstract void loadMaceFaceModels(ModelLoadCallback callback);

    public abstract void loadFaceModels();

    public abstract void loadOdModel();

    public abstract void loadHandGestureModel();

    public abstract void loadMomentSegmentModel();

    public abstract void loadFaceRigModel();

    public abstract void release();
}
