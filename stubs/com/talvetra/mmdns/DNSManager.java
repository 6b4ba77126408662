// Stand-in for the Momo HTTP-DNS SDK (not served by Maven Central): no HTTP-DNS service, names resolve through the system resolver.
package com.talvetra.mmdns;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DNSManager {

    public interface LibraryLoader {
        void loadLibrary(String name);
    }

    private static volatile LibraryLoader libraryLoader;
    private static volatile Context context;
    private static volatile Object config;
    private static volatile String processTag;
    private static final Map<String, DNSManager> instances = new ConcurrentHashMap<>();

    public final String appId;
    public volatile boolean enabled;

    private DNSManager(String appId) {
        this.appId = appId;
    }

    /** Kept only; this stand-in has no native library to load. */
    public static void setLibraryLoader(LibraryLoader loader) {
        libraryLoader = loader;
    }

    public static void init(Context context, Object config, String processTag) {
        DNSManager.context = context;
        DNSManager.config = config;
        DNSManager.processTag = processTag;
    }

    public static DNSManager getInstance(String appId) {
        return instances.computeIfAbsent(appId, DNSManager::new);
    }

    public void openAll(boolean open) {
        this.enabled = open;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
