package com.galravan.photon.im.message;

/**
 * Implemented by both RoomEvent and its Builder as their shared type.
 */
public interface RoomEventOrBuilder extends g.t.e.z {
    @Override
    g.t.e.y getDefaultInstanceForType();

    boolean isInitialized();
}
