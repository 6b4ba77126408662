/*
 * Lazily created singleton that builds the mlog and config trace URLs on a second gateway base
 * from the platform and version. Both URLs stay empty until initUrls runs, and each call to it
 * rebuilds both.
 */
package com.galravan.photon.im;

public class HwTraceUrlProvider extends BaseTraceUrlProvider {

    public static volatile HwTraceUrlProvider instance;

    public String traceBaseUrl = "service-gateway-overseas.example/api/v1/" + "trace/";
    public String mlogUrl = "";
    public String configUrl = "";

    public static HwTraceUrlProvider getInstance() {
        if (instance == null) {
            synchronized (HwTraceUrlProvider.class) {
                if (instance == null) {
                    instance = new HwTraceUrlProvider();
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
        config.append(traceBaseUrl)
                .append(platform)
                .append("/")
                .append(version)
                .append("/config");
        // Same shape as the mlog URL, with /config as the last segment.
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
