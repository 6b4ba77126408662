package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Shared read view implemented by both FileInfo and FileInfo.Builder.
 */
public interface FileInfoOrBuilder extends
        z {
    @Override
    y getDefaultInstanceForType();

    boolean isInitialized();
}
