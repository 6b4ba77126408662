package common.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map literals.
 */
public final class Maps {

    private Maps() {
    }

    /** A mutable map of the key/value pairs in order: mapOf("a", "1", "b", "2"). */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("mapOf needs key/value pairs");
        }
        Map<K, V> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }
}
