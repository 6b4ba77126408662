// Stand-in for GrowingIO Android SDK 2.x (not served by Maven Central): entry point that takes the start-up configuration.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO<GrowingIO> {

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        GrowingIO instance = (GrowingIO) getInstance();
        if (configuration != null) {
            instance.configuration = configuration;
        }
        return instance;
    }
}
