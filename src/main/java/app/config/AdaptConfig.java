/*
 * Holds one shared set of tuning values, most of them int flags where only 1 counts as on and -1
 * marks an unset limit. The is and get methods turn those raw fields into booleans and a ratio,
 * and syncServerTime records how far the local clock is from a server time. The private
 * constructor means the only instance is the one created by InstanceHolder.
 */
package app.config;

import androidx.annotation.NonNull;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 自适应配置
 */
public final class AdaptConfig {

    public int adaptMode = 0;
    public int brightnessLevel = 0;

    public int cacheLevel = 0;
    public int dnsMode = 0;
    public int enabled = 0;
    public int logEnabled = 0;
    public int retryCount = 0;
    public int httpsEnabled = 0;
    public int connectTimeout = 0;
    public int sampleEnabled = 0;
    public int sampleRate = 0;
    public int burstLimit = 0;
    public int maxRetries = 0;
    public int minSize = 0;
    public int maxSize = 0;
    public int sizeStep = 0;
    public float scaleLow = 0.7f;
    public float scaleHigh = 1.2f;
    public float scaleMid = 1.1f;
    public int cacheTtl = 0;
    public float scale = 1.0f;
    public int prefetch = 0;
    public int warmupEnabled = 0;
    public int threadPoolSize = 1;
    public int maxThreads = 3;
    public int queueMode = 1;
    public boolean forceHttp = false;
    /**
     * The value -1 means no limit, and hasSizeLimits reports true only when width, height and
     * density are all set.
     */
    public int maxWidth = -1;
    public int maxHeight = -1;
    public int maxDensity = -1;
    public int lastError = 0;
    public int pingMode = 1;
    public int pingCount = 0;
    public int readTimeout = 15000;
    public int writeTimeout = 2000;
    public List<AdaptSizeItem> adaptSizeItems = new ArrayList<AdaptSizeItem>();
    public long ntpBaseTime = 0L;
    public long ntpOffset = 0L;
    /**
     * 3600000 ms is one hour.
     */
    public long ntpRefreshInterval = 3600000L;
    public int pageSize = 6;
    public int dataTimeout = 5000;
    public int pageCount = 6;
    public int ttlMs = 60000;
    public int roundMode = 0;

    public int sizeTimeout = 5000;

    /** Live beauty: strength factor of the lookup filter, LUT switch and deblur mode with its values. */
    public float lookupScale = 1.0f;
    public int lutMode = 0;
    public int deblurMode = 0;
    public float deblurIntensity = 0.0f;
    public float deblurHighLight = 0.0f;
    public float deblurMidLight = 0.0f;

    public static class InstanceHolder {
        /**
         * This field is not final, and Holder.INSTANCE copies its reference when Holder is first
         * initialised, so reassigning it later would leave the two holders pointing at different
         * objects.
         */
        public static AdaptConfig instance = new AdaptConfig();
    }

    /** The same shared instance, as the media module names it. */
    public static class Holder {
        public static final AdaptConfig INSTANCE = InstanceHolder.instance;
    }

    /**
     * Sampling needs both a rate from 1 to 100 and a flag of 1, so a rate of 0 or 150 gives false
     * even when sampleEnabled is 1.
     */
    public boolean isSampleAllowed() {
        boolean allowed = false;

        if (sampleRate >= 1 && sampleRate <= 100) {
            allowed = sampleEnabled == 1;
        }

        return allowed;
    }

    /**
     * A rate of 25 gives 0.25, while any rate outside 1 to 100 falls back to 1.0, the full ratio.
     */
    public float getSampleRatio() {
        float ratio = 1.0F;

        if (sampleRate >= 1 && sampleRate <= 100) {
            ratio = sampleRate / 100.0F;
        }

        return ratio;
    }

    public boolean isPrefetch() {
        return prefetch == 1;
    }

    public boolean isAdaptMode() {
        return adaptMode == 1;
    }

    public boolean isEnabled() {
        return enabled == 1;
    }

    public boolean isLogEnabled() {
        return logEnabled == 1;
    }

    public boolean hasSizeLimits() {
        return maxWidth != -1 && maxHeight != -1 && maxDensity != -1;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled == 1;
    }

    public boolean isWarmupEnabled() {
        return warmupEnabled == 1;
    }

    /**
     * The cost is added to the server time to give the base, and the offset is the local time
     * minus that base. For example, server 1000, cost 50 and local 1100 give a base of 1050 and an
     * offset of +50, meaning the local clock is ahead.
     */
    public void syncServerTime(long serverTimeMs, long costMs) {
        this.ntpBaseTime = serverTimeMs + costMs;
        this.ntpOffset = System.currentTimeMillis() - this.ntpBaseTime;
        Logger.log("HttpRequester", "momoNtpTimeMs " + this.ntpOffset + " / cost " + costMs);
    }

    /**
     * As a non-static inner class, each item needs an enclosing AdaptConfig to be created.
     */
    public class AdaptSizeItem implements Comparable {

        @Override
        public int compareTo(@NonNull Object other) {
            if ((AdaptSizeItem) other == null) {
                throw null;
            } else {
                throw null;
            }
        }

        @Override
        public String toString() {
            return "AdaptSizeItem{br=" + null + ", w=" + 0 + ", h=" + 0 + "}";
        }
    }

    private AdaptConfig() {
    }
}
