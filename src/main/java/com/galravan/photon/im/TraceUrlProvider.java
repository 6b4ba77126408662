/*
 * Lazily created singleton that builds the mlog and config trace URLs on the default gateway base
 * from the platform and version. Both URLs stay empty until initUrls runs.
 */
package com.galravan.photon.im;

public class TraceUrlProvider extends BaseTraceUrlProvider {

    /**
     * Volatile, so the double-checked getInstance never returns a partly constructed object.
     */
    public static volatile TraceUrlProvider instance;

    public String traceBaseUrl = "service-gateway.example/api/v1/" + "trace/";
    public String mlogUrl = "";
    public String configUrl = "";

    public static TraceUrlProvider getInstance() {
        if (instance == null) {
            synchronized (TraceUrlProvider.class) {
                if (instance == null) {
                    instance = new TraceUrlProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public final void initUrls(String appName, String platform, String version) {
        super.initUrls(appName, platform, version);
        //初始化Mlog的请求地址
        StringBuilder mlog = new StringBuilder("https://");
        mlog.append(traceBaseUrl)
                .append(platform)
                .append("/")
                .append(version)
                .append("/mlog");
        mlogUrl = mlog.toString();

        //初始化config的请求地址
        StringBuilder config = new StringBuilder("https://");
        // Same layout as the mlog URL, ending in /config instead.
        config.append(traceBaseUrl)
                .append(platform)
                .append("/")
                .append(version)
                .append("/config");
        configUrl = config.toString();
    }

    @Override
    public final String getMlogUrl() {
        return mlogUrl;
    }

    @Override
    public final String getConfigUrl() {
        return configUrl;
    }
}
