package com.talvetra.resdownloader.utils;

/**
 * Settings of the model resource downloader, supplied by the application.
 */
public abstract class SDKConfig {

    public abstract String getAppId();

    public abstract boolean autoDownload();
}
