/*
 * Holds one int read from its own preference file in onInit and exposes it as a public field that
 * callers read directly.
 */
package app.cache.entity;

import android.content.Context;

import app.prefs.PreferenceStore;

public class CameraInfoStore extends PreferenceStore {

    public CameraInfoStore(Context context) {
        super(context, "sp_user_camera_info");
    }

    public int defaultCamera;
    private static final String KEY_DEFAULT_CAMERA = "key_default_camera";

    @Override
    public void onInit() {
        // Falls back to 0 when the key has never been written.
        defaultCamera = prefs.getInt(KEY_DEFAULT_CAMERA, 0);
    }

}
