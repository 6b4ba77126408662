package com.galravan.photon.im.message;

/**
 * Implemented by both Location2 and its Builder as their shared type.
 */
public interface LocationOrBuilder extends g.t.e.z {
    @Override
    g.t.e.y getDefaultInstanceForType();

    boolean isInitialized();
}
