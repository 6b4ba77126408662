/*
 * Turns a JSON reply into a PushConfig, and copies an SdkConfig into the shared AdaptConfig
 * instance; the two methods don't call each other. The parser is a singleton reached through
 * ParserHolder. Both config types are inner classes, so creating one needs a parser instance.
 * Parsing never passes a JSONException to the caller.
 */
package app.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;

public class PushConfigParser {
    /**
     * The instance is built when ParserHolder is first initialized.
     */
    public static class ParserHolder {
        public static PushConfigParser instance = new PushConfigParser();
    }

    /**
     * These values are kept when the reply lacks push_drop; pullConfig stays empty unless
     * pull_config is present.
     */
    public class PushConfig {
        public int dropStart = 0;
        public int dropStep = 2000;
        public int dropCap = 10000;
        public int dropDelay = 5;
        public int dropPeriod = 5;
        public int dropMax = 6;
        public String pullConfig = "";
    }

    /**
     * Holds the defaults for applySettings, which copies a subset of these fields into
     * AdaptConfig, some of them converted or guarded.
     */
    public class SdkConfig {
        public int startupDelay = 0;
        public int sessionTimeout = 2000;
        public int maxSessionAge = 10000;
        public int retryMode = 0;
        public int batchSize = 5;
        public int batchCount = 5;
        public int uploadRetries = 6;
        public int sampleRate = 0;
        public int samplePercent = 0;
        public int ratioPercent = 7;
        public int ratioLimitPercent = 110;
        public int networkPolicy = 1;
        public int dataLimit = 0;
        public String sessionTag = "";
        public int cacheSize = 6;
        public int pollInterval = 5000;
        public int pollRetry = 6;
        public int pollMaxAge = 60000;
        public int pullDelay = 0;
        public int pullTimeout = 5000;
        public int frameLimit = 0;
        public int extraFlag = 1;
        public int minCount = 0;
        public int maxCount = 0;
        public int fetchMode = 0;
        public int rateLimit = 0;
        public int warmupCount = 0;
        public int warmupLimit = 0;
        public int warmupDelay = 0;
        public int warmupPeriod = 0;
        public int cycleCount = 0;
        public int cycleFlag = 0;
        public int deferCount = 0;
        public int deferDelay = 0;
        public int deferLimit = 0;
        public int spareMode = 1;
        public int timeoutStep = 0;
        public int timeoutMax = 15000;
        public int timeoutBase = 2000;

        public SdkConfig() {
        }
    }
    /**
     * Fields are filled only when em equals "OK" and data is an object. Each missing step leaves
     * the defaults in place.
     */
    public PushConfig parseConfig(String json) {
        PushConfig config = new PushConfig();
        try {
            JSONObject configJson = new JSONObject(json);
            Logger.log("Utils",configJson.toString());
            // A missing em, or one other than OK, returns the untouched defaults.
            if (configJson.has("em") && "OK".equals(
                configJson.optString("em"))) {
                    JSONObject data;
                    if (configJson.has("data")) {
                        // getJSONObject throws if data is not an object, and the catch then
                        // returns the defaults.
                        data = configJson.getJSONObject("data");
                        Logger.log("Utils","data " + data.toString());
                        JSONObject pushConfig;
                        JSONArray jsonArray;
                        if (data.has("push_config")) {
                            pushConfig = data.optJSONObject("push_config");
                            // optJSONArray gives null for a missing or non-array push_drop, which
                            // skips the drop block.
                            if (pushConfig != null && pushConfig.optJSONArray("push_drop") != null) {
                                jsonArray = pushConfig.optJSONArray("push_drop");
                                // Slots 0 to 2 feed start, step and cap, and slots 5 to 7 feed
                                // delay, period and max. optInt gives 0 for a missing or
                                // non-numeric slot, so [0, 2000] sets cap, delay, period and max
                                // to 0, replacing their defaults.
                                config.dropStart = jsonArray.optInt(0);
                                config.dropStep = jsonArray.optInt(1);
                                config.dropCap = jsonArray.optInt(2);
                                jsonArray.optInt(4);
                                config.dropDelay = jsonArray.optInt(5);
                                config.dropPeriod = jsonArray.optInt(6);
                                config.dropMax = jsonArray.optInt(7);
                            }
                        }
                        if (data.optJSONObject("pull_config") != null) {
                            // Stored as the object's JSON text, so whoever reads it must parse it
                            // again.
                            config.pullConfig = data.optJSONObject("pull_config").toString();
                        }
                    }
                }
        } catch (JSONException e) {
        }
        // After a JSONException mid-parse, fields set before the failure keep their parsed values
        // and the rest keep their defaults.
        return config;
    }


    /**
     * Overwrites fields of the shared AdaptConfig instance. The names on the two sides differ, so
     * the pairing below is the only mapping between them.
     */
    public void applySettings(SdkConfig config) {
        AdaptConfig.InstanceHolder.instance.pageSize = config.cacheSize;
        AdaptConfig.InstanceHolder.instance.dataTimeout = config.pollInterval;
        AdaptConfig.InstanceHolder.instance.pageCount = config.pollRetry;
        AdaptConfig.InstanceHolder.instance.ttlMs = config.pollMaxAge;
        AdaptConfig.InstanceHolder.instance.roundMode = config.pullDelay;
        AdaptConfig.InstanceHolder.instance.sizeTimeout = config.pullTimeout;
        // A negative frameLimit leaves maxRetries at its previous value; zero is applied.
        if (config.frameLimit >= 0) {
            AdaptConfig.InstanceHolder.instance.maxRetries = config.frameLimit;
        }
        AdaptConfig.InstanceHolder.instance.retryCount = config.minCount;
        AdaptConfig.InstanceHolder.instance.httpsEnabled = config.maxCount;
        AdaptConfig.InstanceHolder.instance.connectTimeout = config.rateLimit;
        AdaptConfig.InstanceHolder.instance.sizeStep = config.samplePercent;
        // Percentages become fractions: the defaults 7 and 110 give 0.07f and 1.1f.
        AdaptConfig.InstanceHolder.instance.scaleLow = ((float) config.ratioPercent) / 100.0f;
        AdaptConfig.InstanceHolder.instance.scaleHigh = ((float) config.ratioLimitPercent) / 100.0f;
        AdaptConfig.InstanceHolder.instance.adaptMode = config.warmupDelay;
        AdaptConfig.InstanceHolder.instance.brightnessLevel = config.warmupPeriod;
        AdaptConfig.InstanceHolder.instance.pingMode = config.spareMode;
        AdaptConfig.InstanceHolder.instance.enabled = config.deferDelay;
        AdaptConfig.InstanceHolder.instance.pingCount = config.timeoutStep;
        AdaptConfig.InstanceHolder.instance.writeTimeout = config.timeoutBase;
        AdaptConfig.InstanceHolder.instance.readTimeout = config.timeoutMax;
        AdaptConfig.InstanceHolder.instance.cacheLevel = config.cycleCount;
        AdaptConfig.InstanceHolder.instance.maxSize = config.dataLimit;
    }

    /**
     * Private, so instances are created only inside this class, as ParserHolder does.
     */
    private PushConfigParser() {
    }
}
