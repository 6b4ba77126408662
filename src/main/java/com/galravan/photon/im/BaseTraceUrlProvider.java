package com.galravan.photon.im;

/**
 * Trace upload URLs (mlog and config), built by subclasses from the app name, platform and version.
 */
public abstract class BaseTraceUrlProvider {
    public String appName = "";
    public String platform = "";
    public String version = "";

    public void initUrls(String appName, String platform, String version) {
        this.appName = appName;
        this.platform = platform;
        this.version = version;
    }

    public abstract String getMlogUrl();

    public abstract String getConfigUrl();
}
