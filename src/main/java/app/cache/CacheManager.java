/*
 * Holds one store per data area, each a PreferenceStore subclass created on its first request with
 * ViewUtils.appContext, which must be set before any getter runs. All the static fields and both
 * holder classes point at one instance. The store getters are synchronized on that instance. Many
 * alternate getter names delegate to these few getters and return the same objects.
 */
package app.cache;

import app.cache.entity.AppConfigCache;
import app.cache.entity.CameraInfoStore;
import app.cache.entity.CountryCodeCache;
import app.cache.entity.ImDataCache;
import app.cache.entity.LoginUserStore;
import app.cache.entity.PublishDraftCache;
import app.cache.entity.TomatoTaskStore;
import app.cache.entity.UserSearchCache;
import app.common.misc.LocationHelper;
import app.ui.util.ViewUtils;

public class CacheManager {

    /**
     * Each store field stays null until its getter first runs, so reading a field directly before
     * then gives null.
     */
    public AppConfigCache appConfigCache;
    public LoginUserStore loginUserStore;
    public UserSearchCache userSearchCache;
    public ImDataCache imDataCache;

    public CountryCodeCache countryCodeCache;
    public CameraInfoStore cameraInfoStore;

    public PublishDraftCache publishDraftCache;
    public TomatoTaskStore tomatoTaskStore;

    /**
     * Private, so the static fields below are the only way to get an instance.
     */
    private CacheManager() {
    }

    /**
     * Holder hands out the instance created with this class. Class initialisation makes that
     * single creation thread-safe.
     */
    public static class Holder {
        public static final CacheManager instance = CacheManager.instance;
        public static final CacheManager INSTANCE = instance;
        public static final CacheManager shared = instance;
    }

    /**
     * Reads through Holder, so it yields the same instance as every other name.
     */
    public static class SingletonHolder {
        public static final CacheManager INSTANCE = Holder.instance;
    }

    /**
     * The single instance, created here so that whichever of these names or the holders is read
     * first, every name gets the same instance.
     */
    public static final CacheManager instance = new CacheManager();
    public static final CacheManager INSTANCE = instance;
    public static final CacheManager store = instance;

    /**
     * Synchronized, so two threads making the first call share a single AppConfigCache; the other
     * store getters below follow the same pattern.
     */
    public synchronized AppConfigCache getAppConfigCache() {
        if (appConfigCache == null) {
            appConfigCache = new AppConfigCache(ViewUtils.appContext);
        }
        return appConfigCache;
    }

    public synchronized CameraInfoStore getCameraInfoStore() {
        if (cameraInfoStore == null) {
            cameraInfoStore = new CameraInfoStore(ViewUtils.appContext);
        }
        return cameraInfoStore;
    }

    public synchronized PublishDraftCache getPrepareCache() {
        if (publishDraftCache == null) {
            publishDraftCache = new PublishDraftCache(ViewUtils.appContext);
        }
        return publishDraftCache;
    }

    public synchronized ImDataCache getImCache() {
        if (imDataCache == null) {
            imDataCache = new ImDataCache(ViewUtils.appContext);
        }
        return imDataCache;
    }

    public synchronized UserSearchCache getUserSearchCache() {
        if (userSearchCache == null) {
            userSearchCache = new UserSearchCache(ViewUtils.appContext);
        }
        return userSearchCache;
    }

    public synchronized TomatoTaskStore getTomatoTaskStore() {
        if (tomatoTaskStore == null) {
            tomatoTaskStore = new TomatoTaskStore(ViewUtils.appContext);
        }
        return tomatoTaskStore;
    }

    public synchronized LoginUserStore getAccountCache() {
        if (loginUserStore == null) {
            loginUserStore = new LoginUserStore(ViewUtils.appContext);
        }
        return loginUserStore;
    }

    public synchronized CountryCodeCache getCountryCodeCache() {
        if (countryCodeCache == null) {
            countryCodeCache = new CountryCodeCache(ViewUtils.appContext);
        }
        return countryCodeCache;
    }

    /**
     * Alternate names from here down: each returns the very object of the getter it calls, so they
     * can be used interchangeably.
     */
    public UserSearchCache getSearchCache() {
        return getUserSearchCache();
    }

    public TomatoTaskStore getTaskStore() {
        return getTomatoTaskStore();
    }

    /** The signed-in user's session store (same as getAccountCache). */
    public LoginUserStore getSession() {
        return getAccountCache();
    }

    public LoginUserStore getUserCache() {
        return getAccountCache();
    }

    /** Other names callers use for the same stores. */
    public AppConfigCache getAppConfig() {
        return getAppConfigCache();
    }

    public AppConfigCache getCache() {
        return getAppConfigCache();
    }

    public AppConfigCache getStore() {
        return getAppConfigCache();
    }

    public AppConfigCache getSettings() {
        return getAppConfigCache();
    }

    public AppConfigCache getAppSource() {
        return getAppConfigCache();
    }

    public AppConfigCache getConfig() {
        return getAppConfigCache();
    }

    public CameraInfoStore getCameraStore() {
        return getCameraInfoStore();
    }

    public PublishDraftCache getDraftCache() {
        return getPrepareCache();
    }

    public PublishDraftCache getPublishDraftCache() {
        return getPrepareCache();
    }

    public PublishDraftCache getDraftManager() {
        return getPrepareCache();
    }

    public ImDataCache getImDataCache() {
        return getImCache();
    }

    public LoginUserStore getLoginUserStore() {
        return getAccountCache();
    }

    public LoginUserStore getUserStore() {
        return getAccountCache();
    }

    public LoginUserStore getUserManager() {
        return getAccountCache();
    }

    /**
     * Not a cached store: it hands back whatever LocationHelper.getInstance returns.
     */
    public LocationHelper getLocationHelper() {
        return LocationHelper.getInstance();
    }
}
