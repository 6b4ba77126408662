// Stand-in for the momo media engine's remote push configuration store (lib.engine, scrambled; the media SDK is not served): entries by app id; the SDK's server fetch is not made, so it holds what is put in it.
package lib.engine.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore {

    public static final ConfigStore instance = new ConfigStore();

    private final Map<String, ConfigEntry> entries = new ConcurrentHashMap<>();

    /** The settings of the app id, or null when none were fetched. */
    public ConfigEntry getConfig(String appId) {
        return appId == null ? null : entries.get(appId);
    }

    public void putConfig(String appId, ConfigEntry entry) {
        if (appId != null && entry != null) {
            entries.put(appId, entry);
        }
    }
}
