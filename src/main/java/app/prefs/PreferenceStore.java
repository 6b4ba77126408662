/*
 * Wraps one private SharedPreferences file that stores strings, booleans, and lists and maps
 * encoded as JSON. Every write uses apply, so it updates memory at once and reaches disk in the
 * background. Subclasses fill in onInit, which runs after the file opens and again after each
 * clear.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.json.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sp 封装
 */
@SuppressWarnings({"unused", "ConstantConditions"})
public abstract class PreferenceStore {

    public SharedPreferences prefs;

    public abstract void onInit();

    // onInit runs inside the superclass constructor, before subclass field initializers have run,
    // so it must not rely on them.
    public PreferenceStore(Context context, String spName) {
        this.prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        onInit();
    }

    public void clear2() {
        prefs.edit().clear().apply();
        onInit();
    }

    public void clear() {
        clear2();
    }

    public PreferenceStore putString(String key, String value) {
        return putString2(key, value);
    }

    // A missing key parses as "[]", and a null parse result becomes an empty ArrayList.
    public <T> List<T> getList(String key, Type type) {
        List<T> list = GsonUtils.fromJsonList(prefs.getString(key, "[]"), type);
        return list == null ? new ArrayList<>() : list;
    }

    public <T> Map<String, T> getMap(String key, Type type) {
        String jsonStr = prefs.getString(key, "[]");
        Map<String, T> map = GsonUtils.gson.fromJson(jsonStr, type);
        return map == null ? new HashMap<>() : map;
    }

    public PreferenceStore putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    // A null list or map is stored as an empty one, encoded by GsonUtils.toJson.
    public PreferenceStore putList(String key, List<?> list) {
        list = list == null ? new ArrayList<>() : list;
        putString2(key, GsonUtils.toJson(list));
        return this;
    }

    public PreferenceStore putMap(String key, Map<String, ?> map) {
        map = map == null ? new HashMap<>() : map;
        putString2(key, GsonUtils.toJson(map));
        return this;
    }

    // Null or empty values are not written, so the previous value under the key stays; putString,
    // putList and putMap all go through here.
    public PreferenceStore putString2(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            prefs.edit().putString(key, value).apply();
        }
        return this;
    }

}
