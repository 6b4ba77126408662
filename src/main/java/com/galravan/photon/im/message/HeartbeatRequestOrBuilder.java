package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Read-only view implemented by both HeartbeatRequest and its Builder.
 */
public interface HeartbeatRequestOrBuilder extends z {
    @Override // g.t.e.z
    y getDefaultInstanceForType();

    boolean isInitialized();
}
