/*
 * Carries Radar's start options, built through Builder: the application, app id, kits, the ANR
 * switch and user id. build rejects a missing application, and the built config holds its own
 * read-only copy of the kit list.
 */
package com.galravan.radar.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Radar start options: the application, the app id, the kits to install and the user id.
 */
public class RadarConfig {
    public final Application application;
    public final String appId;
    public final List<BaseKit> kits;
    public final boolean forceTurnOnANR;
    public final String userId;

    RadarConfig(Builder builder) {
        this.application = builder.application;
        this.appId = builder.appId;
        // Copied into a new list and wrapped unmodifiable, so later Builder.kits calls do not
        // change a built config and callers cannot change its kits.
        this.kits = Collections.unmodifiableList(new ArrayList<>(builder.kits));
        this.forceTurnOnANR = builder.forceTurnOnANR;
        this.userId = builder.userId;
    }

    public static class Builder {
        final Application application;
        final String appId;
        final List<BaseKit> kits = new ArrayList<>();
        boolean forceTurnOnANR;
        String userId;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        /**
         * Repeated calls append, so kits(a).kits(b) installs a then b; a kit listed twice is kept
         * twice, and BaseKit.install then returns early on its second install.
         */
        public Builder kits(BaseKit... kits) {
            // A null array is ignored; null elements inside it are kept as given.
            if (kits != null) {
                this.kits.addAll(Arrays.asList(kits));
            }
            return this;
        }

        public Builder forceTurnOnANR(boolean force) {
            this.forceTurnOnANR = force;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public RadarConfig build() {
            // Only the application is checked; appId and userId may stay null.
            if (application == null) {
                throw new IllegalArgumentException("application must not be null");
            }
            return new RadarConfig(this);
        }
    }
}
