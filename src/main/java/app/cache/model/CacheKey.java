/*
 * Holds one string key. The params map passed to the constructor is not kept.
 */
package app.cache.model;

import java.util.Map;

public class CacheKey {
    public final String key;

    public CacheKey(String key, Map<String, String> params) {
        this.key = key;
    }
}
