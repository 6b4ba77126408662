/*
 * Tells Gson to leave out any field that carries the runtime-retained SkipSerialization
 * annotation, when writing and when reading, and never excludes a whole class.
 */
package app.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson exclusion strategy that skips fields marked with {@link SkipSerialization}
 */
public class AnnotationExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        SkipSerialization annotation = f.getAnnotation(SkipSerialization.class);
        return annotation != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
