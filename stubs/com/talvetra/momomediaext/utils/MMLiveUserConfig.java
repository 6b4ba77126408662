// Stand-in for Momo live SDK (not served by Maven Central): who is using the engine, for which business and room.
package com.talvetra.momomediaext.utils;

public class MMLiveUserConfig {
    public String appid;
    public String businessType;
    public String provider;
    public String roomid;
    public String userid;
}
