// Stand-in for the momo media engine's remote push configuration (lib.engine, scrambled; the media SDK is not served): the SDK settings fetched for one app id.
package lib.engine.config;

import app.config.PushConfigParser;

public class ConfigEntry {
    public String appId;
    public PushConfigParser.SdkConfig sdkConfig;
}
