// Stand-in for GrowingIO Android SDK 2.x (not served by Maven Central): start-up settings.
package com.growingio.android.sdk.collection;

/**
 * Of these settings, the shown stub code reads only debugMode, while GrowingIO's SDK also applies
 * the others.
 */
public class Configuration {

    boolean trackAllFragments;
    boolean testMode;
    boolean debugMode;
    boolean oaidEnabled;
    String channel;

    public Configuration trackAllFragments() {
        this.trackAllFragments = true;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setOAIDEnable(boolean enable) {
        this.oaidEnabled = enable;
        return this;
    }
}
