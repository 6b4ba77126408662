/*
 * Holds two shared Gson instances and static helpers that read and write JSON; all four helpers
 * use gson, so fields marked SkipSerialization are dropped only by callers who use
 * gsonWithExclusions directly.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson
 */
public class GsonUtils {
    // 简单转换
    public static final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    // 过滤tag字段的转换
    public static final Gson gsonWithExclusions = new GsonBuilder().setExclusionStrategies(new AnnotationExclusionStrategy()).create();



    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }


    public static <T> T fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }


    /**
     * The type must describe a List, for example one built with a Gson TypeToken; the result is an
     * unchecked cast to List<T>.
     */
    public static <T> List<T> fromJsonList(String json, Type type) {
        return gson.fromJson(json, type);
    }



    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
