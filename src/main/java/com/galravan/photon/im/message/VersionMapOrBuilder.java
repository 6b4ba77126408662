package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Shared read view implemented by both VersionMap and VersionMap.Builder.
 */
public interface VersionMapOrBuilder extends
        z {
    @Override
    y getDefaultInstanceForType();

    boolean isInitialized();
}
