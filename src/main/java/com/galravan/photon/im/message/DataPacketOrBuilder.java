package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Read view that both DataPacket and its Builder implement.
 */
public interface DataPacketOrBuilder extends z {
    @Override
    y getDefaultInstanceForType();

    boolean isInitialized();
}
