/*
 * Downloader SDK config that reports a fixed app id and returns false from autoDownload.
 */
package app.resource.model;

import com.talvetra.resdownloader.utils.SDKConfig;

public final class ModelDownloadConfig extends SDKConfig {

  public final String appId;

  public ModelDownloadConfig(String appId) {
    this.appId = appId;
  }

  @Override
  public final String getAppId() {
    return this.appId;
  }

  @Override
  public final boolean autoDownload() {
    return false;
  }
}
