package com.galravan.photon.im.message;

/**
 * Read-only view of a message; declares getters and no setters.
 */
public interface SyncOrBuilder extends g.t.e.z {
    @Override
    g.t.e.y getDefaultInstanceForType();

    /**
     * Declared here so callers holding only this interface can check initialization.
     */
    boolean isInitialized();
}
