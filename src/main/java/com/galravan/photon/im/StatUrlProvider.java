/*
 * Lazily created singleton that builds the realtime and periodic statistics upload URLs from the
 * platform and version. Both URLs stay empty until initUrls is called, and each call to it
 * rebuilds both.
 */
package com.galravan.photon.im;

public class StatUrlProvider extends BaseStatUrlProvider {

    /**
     * Volatile, so the unlocked null check in getInstance never sees a partly built instance.
     */
    public static volatile StatUrlProvider instance;

    public final String realtimeBaseUrl = "service-gateway.example/api/v1/stat/realtime/";
    public final String periodicBaseUrl = "service-gateway.example/api/v1/stat/periodic/";
    public String realtimeUrl = "";
    public String periodicUrl = "";

    public static StatUrlProvider getInstance() {
        if (instance == null) {
            synchronized (StatUrlProvider.class) {
                if (instance == null) {
                    instance = new StatUrlProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public final void initUrls(String appName, String platform, String version, String buid) {
        super.initUrls(appName, platform, version, buid);
        StringBuilder realtimeBuilder = new StringBuilder("https://");
        realtimeBuilder
                .append(realtimeBaseUrl)
                .append(platform)
                .append("/")
                .append(version)
                .append("/log");
        realtimeUrl = realtimeBuilder.toString();

        // Same shape with the periodic base. Both URLs end in /log, so the base is the only part
        // that tells them apart.
        StringBuilder periodicBuilder = new StringBuilder("https://");
        periodicBuilder
                .append(periodicBaseUrl)
                .append(platform)
                .append("/")
                .append(version)
                .append("/log");
        periodicUrl = periodicBuilder.toString();
    }

    @Override
    public final String getPeriodicUrl() {
        return periodicUrl;
    }

    @Override
    public final String getRealtimeUrl() {
        return realtimeUrl;
    }
}
