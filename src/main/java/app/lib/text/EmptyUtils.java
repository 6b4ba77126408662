/*
 * Each check treats null the same as a value of size zero, so callers need no separate null test
 * before asking whether something is empty.
 */
package app.lib.text;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for text, collections and maps.
 */
public class EmptyUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
