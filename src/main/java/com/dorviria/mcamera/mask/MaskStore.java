package com.dorviria.mcamera.mask;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads stickers (masks) from their folders and keeps them by path.
 */
public class MaskStore {

    private static final MaskStore INSTANCE = new MaskStore();

    private final Map<String, MaskModel> masks = new HashMap<>();

    public static MaskStore getInstance() {
        return INSTANCE;
    }

    /** The sticker in the folder or file at path, or null when there is none. */
    public synchronized MaskModel getMask(Context context, String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        MaskModel model = masks.get(path);
        if (model == null) {
            model = new MaskModel(path);
            masks.put(path, model);
        }
        return model;
    }
}
