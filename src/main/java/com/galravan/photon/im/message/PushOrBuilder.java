package com.galravan.photon.im.message;

/**
 * Read-only view of a message; declares getters and no setters.
 */
public interface PushOrBuilder extends g.t.e.z {
    @Override
    g.t.e.y getDefaultInstanceForType();

    boolean isInitialized();
}
