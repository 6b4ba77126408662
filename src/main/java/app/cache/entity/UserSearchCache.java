package app.cache.entity;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import app.prefs.PreferenceStore;

import java.util.List;

public class UserSearchCache extends PreferenceStore {

    public List<String> defaultCameras;

    public UserSearchCache(Context context) {
        super(context, "sp_user_search_data");
    }

    @Override
    public void onInit() {
        // This class only loads. Changes to defaultCameras are not written back from here.
        defaultCameras = getList("key_default_camera", new TypeToken<List<String>>(){}.getType());
    }
}
