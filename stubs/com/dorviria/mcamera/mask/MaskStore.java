// Stand-in for Momo camera SDK (not served by Maven Central): loads sticker folders into MaskModels.
package com.dorviria.mcamera.mask;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MaskStore {

    private static final MaskStore INSTANCE = new MaskStore();

    private final Map<String, MaskModel> cache = new HashMap<>();

    public static MaskStore getInstance() {
        return INSTANCE;
    }

    /**
     * The sticker stored in the given folder (or file), or null when nothing is there. Loaded
     * models are kept by path.
     */
    public synchronized MaskModel getMask(Context context, String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        MaskModel model = cache.get(path);
        if (model == null) {
            model = new MaskModel();
            model.folderPath = path;
            cache.put(path, model);
        }
        return model;
    }
}
