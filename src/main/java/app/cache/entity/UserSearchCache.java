/*
 * Holds one keyword list in the sp_user_search_data preferences file; callers change the list in
 * memory, and nothing reaches storage until persist runs.
 */
package app.cache.entity;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import app.prefs.PreferenceStore;

import java.util.List;

public class UserSearchCache extends PreferenceStore {

    /** Recent search keywords, oldest first. */
    public List<String> keywords;

    public UserSearchCache(Context context) {
        super(context, "sp_user_search_data");
    }

    @Override
    public void onInit() {
        // Loaded here; persist() writes the list back.
        keywords = getList("key_default_camera", new TypeToken<List<String>>(){}.getType());
    }

    public void persist() {
        putList("key_default_camera", keywords);
    }
}
