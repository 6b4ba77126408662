/*
 * A single eager instance that forwards prepare requests, callback and keys unchanged, to
 * ResourcesCheckerImpl's shared instance.
 */
package vendor.resource.prepare;

import app.media.resource.ResourcesCheckerImpl;

import vendor.resource.prepare.callback.ResourcePreparedCallback;

/** The live module's entry to the model resource check (ResourcesCheckerImpl). */
public class ResourcePrepareManager {

    private static final ResourcePrepareManager INSTANCE = new ResourcePrepareManager();

    public static ResourcePrepareManager getInstance() {
        return INSTANCE;
    }

    /**
     * Any number of keys, zero included, goes through as one array.
     */
    public void prepare(ResourcePreparedCallback callback, int... keys) {
        ResourcesCheckerImpl.getInstance().prepare(callback, keys);
    }
}
