package com.talvetra.resdownloader.manager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Model files (face detection, alignment, segmentation ...) that have been downloaded, by name.
 */
public class ModelResourceManager {

    private static final ModelResourceManager INSTANCE = new ModelResourceManager();

    private final Map<String, File> resources = new HashMap<>();

    public static ModelResourceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putResource(String name, File file) {
        if (name != null && file != null) {
            resources.put(name, file);
        }
    }

    /** The model's file, or null when it has not been downloaded. */
    public synchronized File getResource(String name) {
        File file = resources.get(name);
        return file != null && file.exists() ? file : null;
    }
}
