package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Read-only view interface for Receipt; it adds no field accessors.
 */
public interface ReceiptOrBuilder extends z {
    @Override // g.t.e.z
    y getDefaultInstanceForType();

    boolean isInitialized();
}
