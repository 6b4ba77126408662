/*
 * Keeps one process-wide instance that holds the application context, the download configuration
 * and a named policy. init must run first: before it, isAutoDownload returns false and getAppId
 * returns null. Every method is synchronized on the instance, so the fields are read and written
 * under one lock.
 */
package sdk.media.config;

import android.content.Context;

import com.talvetra.resdownloader.manager.ModelResourceManager;
import com.talvetra.resdownloader.utils.SDKConfig;

/**
 * Media model configuration: the download configuration and the policy values set at start.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public Context context;
    public SDKConfig sdkConfig;
    public String policyName;
    public int[] policyValues = new int[0];

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, SDKConfig config) {
        // Keeps the application context so an activity is not held; null stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.sdkConfig = config;
        // The resource manager gets the context exactly as passed in.
        ModelResourceManager.getInstance().init(context, config);
    }

    public synchronized void setPolicy(String policyName, int... values) {
        this.policyName = policyName;
        // Copies the values, so later writes to the caller's array do not reach the policy. A null
        // array becomes empty.
        this.policyValues = values == null ? new int[0] : values.clone();
    }

    public synchronized boolean isAutoDownload() {
        return sdkConfig != null && sdkConfig.autoDownload();
    }

    public synchronized String getAppId() {
        return sdkConfig == null ? null : sdkConfig.getAppId();
    }
}
