package com.talvetra.resdownloader.manager;

import android.content.Context;

import com.talvetra.resdownloader.utils.SDKConfig;

import java.io.File;

/**
 * Finds model files by name in the app's model folder (files/models/<name>). Nothing is
 * downloaded: a model that is not on disk is reported as absent (null).
 */
public class ModelResourceManager {

    private static final ModelResourceManager INSTANCE = new ModelResourceManager();

    private volatile Context context;
    private volatile SDKConfig config;

    private ModelResourceManager() {
    }

    public static ModelResourceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SDKConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
    }

    public SDKConfig getConfig() {
        return config;
    }

    public File getModelDir() {
        Context c = context;
        return c == null ? null : new File(c.getFilesDir(), "models");
    }

    /** The model file, or null when it is not on disk. */
    public File getResource(String name) {
        File dir = getModelDir();
        if (dir == null || name == null) {
            return null;
        }
        File file = new File(dir, name);
        return file.exists() ? file : null;
    }

    /**
     * Like getResource; a download would start here when automatic download is on, but this
     * build has no model server, so an absent model stays null.
     */
    public File getResourceThenLoad(String name) {
        return getResource(name);
    }
}
