// Stand-in for the Momo media SDK recorder options (not served by Maven Central): a plain value holder.
package com.mm.mediasdk.bean;

public class RecorderInitConfig {
    public final String appId;
    public final int serverType;
    public final String version;
    public final String userId;
    public final Object extra;

    public RecorderInitConfig(String appId, int serverType, String version, String userId, Object extra) {
        this.appId = appId;
        this.serverType = serverType;
        this.version = version;
        this.userId = userId;
        this.extra = extra;
    }
}
