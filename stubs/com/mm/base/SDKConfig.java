// Stand-in for the Momo media SDK base config (not served by Maven Central): holds the app id given at start-up.
package com.mm.base;

public class SDKConfig {
    private static volatile String appid;

    public static void setAppid(String appid) {
        SDKConfig.appid = appid;
    }

    public static String getAppid() {
        return appid;
    }
}
