package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Read view that both RoomMessage and its Builder implement.
 */
public interface RoomMessageOrBuilder extends z {
    @Override
    y getDefaultInstanceForType();

    boolean isInitialized();
}
