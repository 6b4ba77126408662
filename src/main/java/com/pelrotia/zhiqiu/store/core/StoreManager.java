package com.pelrotia.zhiqiu.store.core;

import app.cache.CacheManager;
import app.cache.entity.AppConfigCache;

/**
 * Access to the app's persistent stores; they live in {@link CacheManager}.
 */
public enum StoreManager {
    INSTANCE;

    public AppConfigCache getAppConfig() {
        return CacheManager.Holder.instance.getAppConfigCache();
    }
}
